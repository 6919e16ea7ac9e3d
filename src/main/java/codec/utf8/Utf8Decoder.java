/*
 * Converts a UTF-8 byte array into UTF-16 chars with a table-driven state machine. The static
 * initializer builds both tables once, before decode can run. decode copies ASCII bytes directly,
 * accumulates multibyte sequences six bits per continuation byte, and splits supplementary code
 * points into surrogate pairs.
 */
package codec.utf8;

public  class Utf8Decoder {
    // Per lead byte (with the high bit cleared): initial code point bits in the high byte, DFA state in the low byte.
    private static final short[] lookupTable= new short[128];
    // DFA transitions indexed by state plus the high nibble of a continuation byte; -2 rejects, -1 accepts.
    private static final byte[] transitionTable = new byte[112];

    /**
     * Both ends are inclusive: fillRange(t, 8, 11, x) writes indices 8, 9, 10 and 11.
     */
    private static void fillRange(byte[] transitionTable,int from,int to,byte target){
        for(int i= from;i<=to;++i) transitionTable[i] = target;
    }
    static{
        final byte []       decodeType          = new byte [128];
        final byte []       nextState           = new byte [112];
        final byte []       maskAndOffsetSize   = new byte [11];
        final byte []       baseState           = new byte [11];

        fillRange(decodeType,0,15,(byte)1);
        fillRange(decodeType,16,31,(byte)2);
        fillRange(decodeType,32,63,(byte)3);
        fillRange(decodeType,64,65,(byte)0);
        fillRange(decodeType,66,95,(byte)4);
        fillRange(decodeType,96,96,(byte)5);
        fillRange(decodeType,97,108,(byte)6);
        fillRange(decodeType,109,109,(byte)7);
        fillRange(decodeType,110,111,(byte)6);
        fillRange(decodeType,112,112,(byte)8);
        fillRange(decodeType,113,115,(byte)9);
        fillRange(decodeType,116,116,(byte)10);
        fillRange(decodeType,117,127,(byte)0);

        // Every transition starts as the 0xFE reject state, and the lines after it overwrite only
        // the allowed slots, so this fill must come first.
        fillRange(nextState,0,nextState.length - 1,(byte) 0xFE);
        fillRange(nextState,8,11,(byte)0xFF);
        fillRange(nextState,24,27,(byte)0x00);
        fillRange(nextState,40,43,(byte)0x10);
        fillRange(nextState,58,59,(byte)0x00);
        fillRange(nextState,72,73,(byte)0x00);
        fillRange(nextState,89,91,(byte)0x10);
        fillRange(nextState,104,104,(byte)0x10);

        maskAndOffsetSize[0]=maskAndOffsetSize[1]=maskAndOffsetSize[2]=maskAndOffsetSize[3]=0;
        maskAndOffsetSize[4]=(byte)0x1F;
        maskAndOffsetSize[5]=maskAndOffsetSize[6]=maskAndOffsetSize[7]=(byte)0x0F;
        maskAndOffsetSize[8]=maskAndOffsetSize[9]=maskAndOffsetSize[10]=0x07;

        baseState[0]=baseState[1]=baseState[2]=baseState[3]=(byte)0xFE;
        baseState[4]=0x00;
        baseState[5]=0x30;
        baseState[6]=0x10;
        baseState[7]=0x40;
        baseState[8]=0x50;
        baseState[9]=0x20;
        baseState[10]=0x60;

        for(int i=0;i<lookupTable.length;i++){
            final byte typeOfChar = decodeType[i];
            // Index i stands for byte 0x80 + i. Types 0 to 3 cover 0x80–0xC1 and 0xF5–0xFF; they
            // get mask 0 and state 0xFE, so decode rejects those lead bytes without reading
            // further. Example: 0xC3 is i = 67, type 4, giving (67 & 0x1F) << 8 | 0 = 0x300, which
            // means code point bits 3 and state 0.
            lookupTable[i] = (short) ((i & maskAndOffsetSize[typeOfChar])<<8 |baseState[typeOfChar]);
        }
        System.arraycopy(nextState,0,transitionTable,0,nextState.length);
    }

    // Decodes UTF-8 bytes into UTF-16 chars; returns the number of chars written, or -1 on malformed input or if out is too small.
    public static int decode(final byte [] in,final char [] out){
        int                         offset                     = 0;
        int                         outOffset                  = 0;
        while(offset < in.length){
            // Java bytes are signed, so b >= 0 means 0x00–0x7F, and such a byte is already its own
            // UTF-16 char.
            final int b = in[offset++];
            if(b >= 0){
                if(outOffset >= out.length) return -1;
                out[outOffset++] = (char) b;
            }else{
                final short         baseResultAndCodepoint      = lookupTable[b & 0x7F];
                int                 codepoint                   = baseResultAndCodepoint >>>8;
                byte                state                       = (byte)baseResultAndCodepoint;
                // A non-negative state expects another continuation byte, and a negative state
                // ends the loop. Tracing C3 A9: the start is code point 3 and state 0. A9 gives
                // code point (3 << 6) | 0x29 = 0xE9 and state transitionTable[0 + 0xA] = 0xFF, so
                // the loop stops and U+00E9 is written.
                while(state >= 0){
                    // A sequence cut off by the end of the input counts as malformed.
                    if(offset >= in.length) return -1;
                    final int               b2                              = in[offset++];
                              codepoint                                     = (codepoint<<6)|(b2 & 0x3F);
                              state                                         = transitionTable[state+((b2 & 0xFF)>>>4)];
                }

                if(state == (byte) 0xFE) return -1;

                if(codepoint <= 0xFFFF){
                    if(outOffset >= out.length) return -1;
                    out[outOffset++] = (char) codepoint;
                }else{
                    // Code points above the BMP become a surrogate pair.
                    if(outOffset >= out.length-1) return -1;
                    // The check above reserves two slots. 0xD7C0 is 0xD800 minus (0x10000 >> 10),
                    // which folds the 0x10000 subtraction into the high surrogate. For example,
                    // U+1F600 gives 0xD7C0 + 0x7D = 0xD83D, and a low surrogate of 0xDC00 + 0x200
                    // = 0xDE00.
                    out[outOffset++] = (char) (0xD7C0 + (codepoint >>> 10));
                    out[outOffset++] = (char) (0xDC00 + (codepoint & 0x03FF));
                }
            }
        }
        return outOffset;
    }
}
