/* Stand-in for the MATLAB Runtime's Java API (see README): where a component's functions come from and are extracted to. */
package com.mathworks.toolbox.javabuilder;

public class MWComponentOptions {
    private MWCtfExtractLocation fExtractLocation = MWCtfExtractLocation.EXTRACT_TO_CACHE;
    private Object fCtfSource;

    /** @param options MWCtfExtractLocation, MWCtfClassLoaderSource or MWCtfDirectorySource objects */
    public MWComponentOptions(Object... options) {
        for (Object option : options) {
            if (option instanceof MWCtfExtractLocation) {
                fExtractLocation = (MWCtfExtractLocation) option;
            } else {
                fCtfSource = option;
            }
        }
    }

    public MWComponentOptions(MWComponentOptions options) {
        this(options.fExtractLocation, options.fCtfSource);
    }

    public Object getCtfSource() {
        return fCtfSource;
    }

    public void setCtfSource(Object ctfSource) {
        fCtfSource = ctfSource;
    }

    public MWCtfExtractLocation getExtractLocation() {
        return fExtractLocation;
    }
}
