package belbezo;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The Zdt1KktDirectRemote interface provides access to the Zdt1KktDirect
 * methods for remote usage.
 */
public interface Zdt1KktDirectRemote extends Poolable {
    
    /**
     * Provides the remote standard interface for calling the <code>kkt_error_single_generation_direct</code> 
     * MATLAB function with 0 to 1 input arguments.
     * <p>
     * Input arguments to remote standard interface methods may be passed in as
     * regular Java objects (i.e. primitives, arrays of primitives, and subclasses of
     * java.util.List or java.util.Map) or as arrays of
     * com.mathworks.toolbox.javabuilder.MWArray instances.  Alternately, you may
     * construct com.mathworks.toolbox.javabuilder.MWArray instances directly using
     * the MWArrayFactory class.
     * <p>
     * Output arguments to standard interface methods are returned as
     * com.mathworks.toolbox.javabuilder.MWArray instances.  You may convert these
     * values to regular Java types or classes by calling the appropriate
     * methods on the MWArray instances - see the MWArray class documentation
     * for further details on converting MWArray instances.
     *
     *
     * Note: MATLAB arrays are 1-based (i.e. the first element is 
     * array(1)), while arrays in Java are 0-based (i.e. the first element is 
     * array[0]).  This difference is important when working with indices 
     * or specifying sizes of dimensions.
     *
     *
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of length "nargout" containing the function outputs. Outputs are returned
     * as com.mathworks.toolbox.javabuilder.MWArray instances.
     * @throws java.rmi.RemoteException An error has occurred during the function call or
     * in communication with the server.
     */
    public Object[] kkt_error_single_generation_direct(int nargout, Object... rhs) throws RemoteException;
    
    /**
     * Frees native resources associated with the remote server object.
     *
     * @throws java.rmi.RemoteException An error has occurred during the call or
     * in communication with the server.
     */
    void dispose() throws RemoteException;
    
}
