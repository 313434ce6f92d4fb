package io.mirozo.app.home.ui

/**
 * Private to this file, so other files keep their own TAG.
 */
private const val TAG = "SkillViewModel"
