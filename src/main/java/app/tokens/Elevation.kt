package app.tokens

class Elevation {
    companion object {
        fun default() = Elevation()
    }
}
