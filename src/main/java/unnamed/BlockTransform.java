package unnamed;

/**
 * One stage of a bitsliced circuit over a shared CipherState.
 */
interface BlockTransform {

	void process(byte[] input, byte[] output);
}
