package app.tokens

class Typography {
    companion object {
        fun default() = Typography()
    }
}
