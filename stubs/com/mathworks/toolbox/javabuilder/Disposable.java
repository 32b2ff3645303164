/* Stand-in for the MATLAB Runtime's Java API (see README): an object holding resources to release. */
package com.mathworks.toolbox.javabuilder;

public interface Disposable {
    void dispose();
}
