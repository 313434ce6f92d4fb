package serial

import app.kind.KindBase

/**
 * The descriptor of a primitive value: its name and its kind.
 */
class FileShareIndexHandler(val serialName: String, val kind: KindBase)
