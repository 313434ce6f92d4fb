/*
 * Lists file entry kinds and maps each to its proto variant or to a stable integer code and back.
 */
package com.bytedance.axon.axon_android

/**
 * 文件条目类型
 */
 enum class AxonMessageFileKind
	{
	/** 单文件 */
	File,
	/** 查看全部入口 */
	ViewAll;
fun into(): axon.proto.AxonMessageFileKind
{
	return when (this)
	{
		AxonMessageFileKind.File -> axon.proto.AxonMessageFileKind.VAR_AXON_MESSAGE_FILE_KIND_FILE
		AxonMessageFileKind.ViewAll -> axon.proto.AxonMessageFileKind.VAR_AXON_MESSAGE_FILE_KIND_VIEW_ALL
	}
}
	fun intoInt(): Int
	{
		return when (this)
		{
			File -> 0
			ViewAll -> 1
		}
	}
	companion object
	{
		@JvmStatic
		fun fromInt(value: Int): AxonMessageFileKind
		{
			// Only 0 and 1 are accepted, the inverse of intoInt(); any other value throws
			// RuntimeException.
			return when(value)
			{
				0 -> File
				1 -> ViewAll
				else -> throw RuntimeException("Unmatched primitive enum value: AxonMessageFileKind with ")
			}
		}
	}
}
