package app.environment

import envconfig.Environment
import f80.ServerEnvironment
import f80.Stage

/**
 * Combines an [Environment] with a specific [Stage] and a [ServerEnvironment].
 */
data class EnvironmentData(
    val environment: Environment = Environment.PRODUCTION,
    val envFlavour: Stage = Stage.PROD,
    val xMafEnvFlavour: ServerEnvironment = ServerEnvironment.PROD
)
