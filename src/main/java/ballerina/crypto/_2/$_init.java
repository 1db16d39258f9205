package ballerina.crypto._2;

import io.ballerina.runtime.api.Module;

/**
 * Names this module, the crypto module of major version 2, for the environments that its
 * functions are called in.
 */
public class $_init {

    public static final Module $moduleName = new Module("ballerina", "crypto", "2");
}
