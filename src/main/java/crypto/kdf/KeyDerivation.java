/*
 * Derives a key from three digests of the same OID. bigDigest takes a header and then, for each
 * block, a window of blockBuffer. IterativeMac refills that window each round. smallDigest
 * rehashes it in place mask times.
 */
package crypto.kdf;

import encoding.ShortEncoder;

import app.crypto.c_2;

class KeyDerivation {
    static byte[] derive(DerivationParameters params, byte[] password, int blockIndex, byte[] contextAndAAD) {
        c_2 bigDigest = DigestFactory.create(params.getDigestOid());
        byte[] firstBlockBuffer = InputBuilder.create()
                .prefix(password)
                .index(blockIndex)
                .tag(-32640)
                .range(0, 22)
                .build();
        bigDigest.e(firstBlockBuffer, 0, firstBlockBuffer.length);
        c_2 smallDigest = DigestFactory.create(params.getDigestOid());
        byte[] blockBuffer = InputBuilder.create()
                .prefix(password)
                .index(blockIndex)
                .range(0, 23 + smallDigest.d())
                .build();

        IterativeMac mac = new IterativeMac(password, contextAndAAD, DigestFactory.create(params.getDigestOid()));
        mac.setBlockIndex(blockIndex);
        mac.setIteration(0);

        final int blocks = params.getBlockCount();
        int memory = params.getHashLength();
        // With bitWidth 3, mask is 7, so the inner loop runs with y from 0 to 6.
        final int mask = (1 << params.getBitWidth()) - 1;
        for (int i = 0; i < blocks; i++) {
            // Write the next MAC output into the buffer, then the block index.
            mac.processBlock(blockBuffer, i < blocks - 1, 23);
            // The block counter is encoded starting at index 20, ahead of the varying byte at 22.
            ShortEncoder.encode((short) i, blockBuffer, 20);

            for (int y = 0; y < mask; y++) {
                blockBuffer[22] = (byte) y;
                smallDigest.e(blockBuffer, 0, blockBuffer.length);
                // Writing the output back at 23 makes each round hash the previous round's output.
                smallDigest.b(blockBuffer, 23);
            }

            // memory bytes from offset 23 feed bigDigest. With zero blocks it holds only the
            // header.
            bigDigest.e(blockBuffer, 23, memory);
        }

        byte[] result = new byte[bigDigest.d()];
        bigDigest.b(result, 0);
        return result;
    }


}
