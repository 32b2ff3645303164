/* Stand-in for the MATLAB Runtime's Java API (see README): a component whose functions are resources beside a class. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class MWCtfClassLoaderSource {
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> c) {
        fClass = c;
    }

    /** Copies the resource fileName beside the class into folder. */
    public void extract(String fileName, File folder) throws MWException {
        try (InputStream in = fClass.getResourceAsStream(fileName)) {
            if (in == null) {
                throw new MWException(fileName + " is not beside " + fClass.getName());
            }
            Files.createDirectories(folder.toPath());
            Files.copy(in, new File(folder, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new MWException(e.toString());
        }
    }
}
