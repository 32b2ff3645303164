/* Stand-in for the MATLAB Runtime's Java API (see README): a component object that can be used remotely. */
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

public interface Poolable extends Remote {
}
