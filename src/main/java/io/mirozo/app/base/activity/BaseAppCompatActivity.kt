/*
 * Gives each activity that extends it a configuration check before its own creation runs.
 */
package io.mirozo.app.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.mirozo.app.base.config.ConfigurationSyncHelper

/**
 * AppCompatActivity 基类，自动同步 Configuration
 *
 * 使用方式：
 * 将 AppCompatActivity 替换为 BaseAppCompatActivity 即可
 */
open class BaseAppCompatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the resources are updated before creation uses them.
        ConfigurationSyncHelper.syncOnCreate(this)
        super.onCreate(savedInstanceState)
    }

    companion object
}
