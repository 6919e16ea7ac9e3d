package app.tokens

class Colors {
    companion object {
        fun default() = Colors()
    }
}
