/*
 * Describes one file entry of a message and converts it to axon.proto.AxonMessageFile field by
 * field.
 */
package com.bytedance.axon.axon_android

/**
 * 文件信息结构
 */
 data class AxonMessageFile (
	var kind: AxonMessageFileKind,
	var name: String?,
	var path: String,
	var size: Long?,
	var isDirectory: Boolean?,
	var modifiedTime: String?,
	var driveToken: String?,
	var driveVersion: String?,
	var contentType: String?,
	var pageInfo: AxonMessageFilePageInfo?,
	var fileUrl: String?,
	var folderVisibility: String?
)
{
/**
 * Only kind and pageInfo need conversion; pageInfo stays null when absent, and argument order must
 * match the proto constructor.
 */
fun into(): axon.proto.AxonMessageFile
{
	return axon.proto.AxonMessageFile(
		this.kind.into(),
		this.name,
		this.path,
		this.size,
		this.isDirectory,
		this.modifiedTime,
		this.driveToken,
		this.driveVersion,
		this.contentType,
		this.pageInfo?.into(),
		this.fileUrl,
		this.folderVisibility,
	)
}
}
