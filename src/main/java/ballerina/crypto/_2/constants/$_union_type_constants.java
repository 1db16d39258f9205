package ballerina.crypto._2.constants;

import ballerina.crypto._2.$_init;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.UnionType;

/**
 * The union types that the module's functions check their results against.
 */
public class $_union_type_constants {

    private static final Type ERROR = new Type($_init.$moduleName, "Error");

    /** byte[]|Error, the result of the HMAC and sign functions. */
    public static final UnionType $unionType0 = new UnionType(PredefinedTypes.TYPE_BYTE_ARRAY, ERROR);
    /** boolean|Error, the result of the verify functions. */
    public static final UnionType $unionType1 = new UnionType(PredefinedTypes.TYPE_BOOLEAN, ERROR);
    /** PrivateKey|Error, the result of the private key decoders. */
    public static final UnionType $unionType4 = new UnionType(new Type($_init.$moduleName, "PrivateKey"), ERROR);
    /** PublicKey|Error, the result of the public key decoders. */
    public static final UnionType $unionType5 = new UnionType(new Type($_init.$moduleName, "PublicKey"), ERROR);
}
