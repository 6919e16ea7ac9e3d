/*
 * Builds a DRBG engine on an entropy source and names its algorithm.
 */
package drbg;

import engine.DrbgEngine;

interface RandomEngineFactory {

    DrbgEngine createEngine(EntropySource entropy);

    String getAlgorithm();
}
