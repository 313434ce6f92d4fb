/*
 * Lists five filter categories and converts each to its generated axon.proto.FilterType constant
 * or to an integer code 0 through 4, with fromInt reversing the integer mapping.
 */
package com.bytedance.axon.axon_android

enum class FilterType {
	All,
	Doc,
	Slides,
	WebPage,
	ImageVideo;

	fun into(): axon.proto.FilterType = when (this) {
		All -> axon.proto.FilterType.VAR_FILTER_TYPE_ALL
		Doc -> axon.proto.FilterType.VAR_FILTER_TYPE_DOC
		Slides -> axon.proto.FilterType.VAR_FILTER_TYPE_SLIDES
		WebPage -> axon.proto.FilterType.VAR_FILTER_TYPE_WEB_PAGE
		ImageVideo -> axon.proto.FilterType.VAR_FILTER_TYPE_IMAGE_VIDEO
	}
	fun intoInt(): Int = when (this) {
		All -> 0
		Doc -> 1
		Slides -> 2
		WebPage -> 3
		ImageVideo -> 4
	}
	companion object{
		@JvmStatic
		fun fromInt(value: Int): FilterType {
			// Values outside 0 through 4 throw RuntimeException; for example, 3 gives WebPage.
			return when(value) {
				0 -> All
				1 -> Doc
				2 -> Slides
				3 -> WebPage
				4 -> ImageVideo
				else -> throw java.lang.RuntimeException("Unmatched primitive enum value: FilterType with ")
			}
		}
	}
}
