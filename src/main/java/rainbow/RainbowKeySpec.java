/*
 * Holds a key's variable count, two coefficient matrices and a constant vector as a KeySpec,
 * storing and returning the caller's arrays as they are.
 */
package rainbow;

import java.security.spec.KeySpec;

public class RainbowKeySpec
        implements KeySpec {

    private int numVars;

    private short[][] coeffsA;
    private short[][] coeffsB;
    private short[] constants;

    public RainbowKeySpec(int numVars, short[][] coeffsA, short[][] coeffsB,
                          short[] constants) {
        this.numVars = numVars;
        this.coeffsA = coeffsA;
        this.coeffsB = coeffsB;
        this.constants = constants;
    }

    /**
     * Returns the stored array itself, so changes made by the caller alter this spec.
     */
    public short[][] getCoeffsA() {
        return coeffsA;
    }

    public short[] getConstants() {
        return constants;
    }

    public short[][] getCoeffsB() {
        return coeffsB;
    }

    public int getNumVars() {
        return numVars;
    }
}
