package belbezo;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Zdt1KktDirect class provides a Java interface to MATLAB functions.
 */
@SuppressWarnings("rawtypes")
public class Zdt1KktDirect extends MWComponentInstance<Zdt1KktDirect> {
    /**
     * Keeps track of all live instances of this component so they can be
     * disposed of together.
     */
    private static final Set<Disposable> sInstances = new HashSet<>();
    
    /**
     * One signature is shared by main and all three invoke overloads. Its limits of one output and
     * one input, with no varargs, must match the MATLAB function.
     */
    private static final MWFunctionSignature sKkt_error_single_generation_directSignature = 
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "kkt_error_single_generation_direct",
                                /* max inputs = */ 1,
                                /* has varargin = */ false);
    
    
    /**
     * Create a new instance associated with the runtime component passed in.
     *
     * @param mcr The component MCR instance to associate with.
     *
     * @throws MWException if an error occurs.
     */
    private Zdt1KktDirect(MWMCR mcr) throws MWException {
        super(mcr);
        
        // add this to sInstances
        synchronized(Zdt1KktDirect.class) {
            // The instance is registered only after super(mcr) returns, so a failed construction
            // never enters the set. All access to sInstances locks on the class object.
            sInstances.add(this);
        }
    }
    
    /**
     * Create a new instance of the component.
     *
     * @throws MWException if an error occurs.
     */
    public Zdt1KktDirect() throws MWException {
        // The default options use the class-loader CTF source and extract to the cache.
        this(BelbezoMCRFactory.newInstance());
    }
    
    /**
     * The same path serves as both the extraction location and the CTF directory source. Because
     * the source is non-null, the factory keeps it instead of substituting the class-loader
     * source.
     */
    private static MWComponentOptions getPathToComponentOptions(String pathToComponent) {
        return new MWComponentOptions(
            new MWCtfExtractLocation( pathToComponent ),
            new MWCtfDirectorySource( pathToComponent ));
    }
    
    /**
     * Create a new instance of the component.
     *
     * @param pathToComponent The path used both as the extraction location and as the
     * directory source of the component.
     *
     * @throws MWException if an error occurs.
     */
    public Zdt1KktDirect(String pathToComponent) throws MWException {
        this(BelbezoMCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
    }
    
    /**
     * Create a new instance of the component.
     *
     * @param componentOptions The options to use when initializing the component.
     *
     * @throws MWException if an error occurs.
     */
    public Zdt1KktDirect(MWComponentOptions componentOptions) throws MWException {
        // When these options lack a CTF source, the factory copies them and fills in the
        // class-loader source. A null argument throws NullPointerException inside the factory.
        this(BelbezoMCRFactory.newInstance(componentOptions));
    }
    
    /**
     * Frees native resources associated with this object
     */
    public void dispose() {
        // The try/finally drops this instance from the registry even if the native dispose throws,
        // so disposeAllInstances will not visit it again.
        try {
            super.dispose();
        } finally {
            synchronized(Zdt1KktDirect.class) {
                sInstances.remove(this);
            } 
        }
    }
  
    
    /**
     * Invokes main method of this component from JVM instance 
     * associated with this class.
     *
     * @param args Array of String arguments to pass as input args to 
     * main
     */
    public static void main (String[] args) {
        // This uses a standalone MWMCR, not a registered instance, so disposeAllInstances never
        // sees it. Any failure is printed rather than rethrown, so main always returns normally.
        try {
            MWMCR mcr = BelbezoMCRFactory.newInstance();
            // The command-line strings are passed as the function's inputs under the shared
            // signature.
            mcr.runMain( sKkt_error_single_generation_directSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    } 
    
    /**
     * Dispose of all instances of this component instance type.
     */
    public static void disposeAllInstances() {
        synchronized(Zdt1KktDirect.class) {
            // The loop iterates over a copy because each dispose() removes its own entry from
            // sInstances. Removing entries while iterating the set directly would throw
            // ConcurrentModificationException. The nested synchronized block in dispose()
            // re-enters the lock already held on this thread.
            for (Disposable d : sInstances.toArray(new Disposable[0])) {
                d.dispose();
            }
            // Each successful dispose has already removed its own entry, so this clear only
            // guarantees the set ends empty.
            sInstances.clear();
        } 
    }
    
    
    /**
     * Provides the standard interface for calling the <code>kkt_error_single_generation_direct</code> 
     * MATLAB function with 1 input argument.
     * <p>
     * Input arguments to standard interface methods may be passed in as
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
     * @param lhs List in which to return outputs.
     * @param rhs List containing inputs.
     * @throws MWException if an error has occurred during the function call.
     */
    public void kkt_error_single_generation_direct(List lhs, List rhs) throws MWException {
        fMCR.invoke(   lhs,
                       rhs,
                       sKkt_error_single_generation_directSignature);
    }
    
    /**
     * Provides the standard interface for calling the <code>kkt_error_single_generation_direct</code> 
     * MATLAB function with 1 input argument.
     * <p>
     * Input arguments to standard interface methods may be passed in as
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
     * @param lhs Array in which to return outputs.
     * @param rhs Array containing inputs.
     * @throws MWException if an error has occurred during the function call.
     */
    public void kkt_error_single_generation_direct(Object[] lhs, Object[] rhs) throws MWException {
        // Arrays.asList wraps the arrays without copying them, so outputs written through the list
        // land in the caller's lhs array. The length of lhs bounds how many outputs can come back.
        fMCR.invoke(   Arrays.asList(lhs),
                       Arrays.asList(rhs),
                       sKkt_error_single_generation_directSignature);
    }
    
    /**
     * Provides the standard interface for calling the <code>kkt_error_single_generation_direct</code> 
     * MATLAB function with 0 to 1 input arguments.
     * <p>
     * Input arguments to standard interface methods may be passed in as
     * regular Java objects (i.e. primitives, arrays of primitives, and subclasses of
     * java.util.List or java.util.Map) or as arrays of
     * com.mathworks.toolbox.javabuilder.MWArray instances.  Alternately, you may
     * construct com.mathworks.toolbox.javabuilder.MWArray instances directly using
     * the MWArrayFactory class.
     * <p>
     * It is important to note that MATLAB arrays are not Java arrays. MATLAB arrays 
     * are represented by the com.mathworks.toolbox.javabuilder.MWArray class and its
     * concrete subclasses.
     * <p>
     * Any output arguments returned as a result of the MATLAB function being called 
     * will be returned as com.mathworks.toolbox.javabuilder.MWArray instances. You 
     * may convert these values to Java types by calling the appropriate methods on 
     * the MWArray instances. See the MWArray class documentation for further details on 
     * converting MWArray instances to Java types.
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
     * @throws MWException if an error has occurred during the function call.
     */
    public Object[] kkt_error_single_generation_direct(int nargout, Object... rhs) throws MWException {
        // The array length sets how many outputs are requested. A nargout of zero yields an empty
        // array, and a negative value throws NegativeArraySizeException.
        Object[] result = new Object[nargout];
        // Outputs are written through the fixed-size list view straight into result, which is
        // returned.
        fMCR.invoke(   Arrays.asList(result),
                       MWMCR.getRhsCompat(rhs, sKkt_error_single_generation_directSignature),
                       sKkt_error_single_generation_directSignature);
        return result;
    }
}
