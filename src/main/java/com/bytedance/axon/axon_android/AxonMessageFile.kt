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
 * Plain fields are copied as they are, nulls included. Only kind and pageInfo go through their own
 * conversion, and a null pageInfo stays null.
 */
fun into(): axon.proto.AxonMessageFile
{
	return axon.proto.AxonMessageFile(
		kind = this.kind.into(),
		name = this.name,
		path = this.path,
		size = this.size,
		isDirectory = this.isDirectory,
		modifiedTime = this.modifiedTime,
		driveToken = this.driveToken,
		driveVersion = this.driveVersion,
		contentType = this.contentType,
		pageInfo = this.pageInfo?.into(),
		fileUrl = this.fileUrl,
		folderVisibility = this.folderVisibility
	)
}
}
