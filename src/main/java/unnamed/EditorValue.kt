package unnamed

/** The text being edited with its selection (Compose's TextFieldValue; the selection a packed TextRange). */
class EditorValue(@JvmField val text: String, @JvmField val selection: Long)
