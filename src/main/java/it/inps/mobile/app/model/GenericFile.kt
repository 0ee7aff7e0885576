/*
 * FileProvider subclass whose open method only logs an info message, so opening a file does
 * nothing unless a subclass overrides it.
 */
package it.inps.mobile.app.model

import android.content.Context
import android.util.Log

import androidx.core.content.FileProvider

import java.io.File

open class GenericFile : FileProvider() {
    open fun open(context: Context, file: File) {
        Log.i(GenericFile::class.java.simpleName, "fare override!!")
    }
}
