/* Stand-in for the MATLAB Runtime's Java API (see README): an error of the runtime or of a MATLAB function. */
package com.mathworks.toolbox.javabuilder;

public class MWException extends Exception {
    public MWException(String message) {
        super(message);
    }
}
