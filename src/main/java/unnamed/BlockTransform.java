/*
 * Its one method writes the result into an output array the caller supplies instead of returning a
 * new one.
 */
package unnamed;

/**
 * One step of the block cipher: it works on the words of the CipherState its implementation was
 * built with.
 */
interface BlockTransform {

    void transform(byte[] input, byte[] output);
}
