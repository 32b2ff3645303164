package belbezo;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The BelbezoMCRFactory provides a method to create
 * MWMCR instances for packaged MATLAB applications and
 * components. Use this class when creating a simple MCR
 * instance without additional settings or when using a MWComponentInstance
 * constructor that has no MWComponentOptions parameter.
 *
 * An instance of this class can be obtained via the static method
 * BelbezoMCRFactory.newInstance()
 */
public class BelbezoMCRFactory {
    
    /** Component's id */
    private static final String sComponentId = "zdt1_kkt_dir_EAA0A66E70D37379F900E52313003B3B";
    
    /** Component name */
    private static final String sComponentName = "belbezo";
    
    
    /** Default component options */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions( MWCtfExtractLocation.EXTRACT_TO_CACHE,
                                new MWCtfClassLoaderSource(BelbezoMCRFactory.class) );
    
    /**
     * Private, so the class is never instantiated; it is used only through its static methods.
     */
    private BelbezoMCRFactory() {
        // Never called.
    }
  
    /**
     * Create an MWMCR instance to associate with the component API.
     *
     * @return An MWMCR instance
     * @throws MWException thrown if an error occurs while initializing the MCR.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
        // Options without a CTF source get the class-loader source from the defaults. A null
        // componentOptions throws NullPointerException here.
        if (null == componentOptions.getCtfSource()) {
            // The copy receives the new source, so the caller's options object is left unchanged.
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        // The component name and id are fixed per class, so every MWMCR made here is tied to this
        // same component.
        return MWMCR.newInstance( 
            componentOptions, 
            BelbezoMCRFactory.class, 
            sComponentName, 
            sComponentId,
            new int[]{8,0,0}
        );
    }
    
    /**
     * Create an MWMCR instance to associate with the component API.
     *
     * @return An MWMCR instance
     * @throws MWException thrown if an error occurs while initializing the MCR.
     */
    public static MWMCR newInstance() throws MWException {
        // The defaults already carry a CTF source, so the copy branch above is skipped and the
        // shared default object is passed on as is.
        return newInstance(sDefaultComponentOptions);
    }
    
}
