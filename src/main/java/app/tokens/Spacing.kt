package app.tokens

class Spacing {
    companion object {
        fun default() = Spacing()
    }
}
