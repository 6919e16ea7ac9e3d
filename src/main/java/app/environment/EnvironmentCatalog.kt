package app.environment

import envconfig.Environment
import listutils.prepareList

/**
 * Returns every environment-stage combination: each [Environment] entry is crossed
 * with its [Environment.stages], then the list is passed through [prepareList].
 */
fun buildEnvironmentList(): List<EnvironmentData> =
    prepareList(
        Environment.values().toList().flatMap { flavour ->
            flavour.stages.map {
                // One entry per stage, and every stage of an environment shares its
                // environmentName. An environment with no stages adds nothing.
                EnvironmentData(
                    environment = flavour,
                    envFlavour = it,
                    xMafEnvFlavour = flavour.environmentName
                )
            }
        }
    )
