package io.mirozo.app.home.recent

/** 3 个子 tab 枚举（Assistant / Tasks / Notes） */
enum class RecentTab { Assistant, Tasks, Notes }
