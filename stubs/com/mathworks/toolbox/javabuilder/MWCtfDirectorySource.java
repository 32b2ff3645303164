/* Stand-in for the MATLAB Runtime's Java API (see README): a component whose functions are read from a folder as they are. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public class MWCtfDirectorySource {
    private final File fFolder;

    public MWCtfDirectorySource(String path) {
        fFolder = new File(path);
    }

    public File getFolder() {
        return fFolder;
    }
}
