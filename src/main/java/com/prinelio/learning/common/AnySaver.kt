/*
 * Saves a Compose state value as a Gson JSON string, and restores it by parsing that string back
 * into the class passed to the constructor.
 */
package com.prinelio.learning.common

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import com.google.gson.Gson

@Deprecated("请不要再使用，直接用默认的函数无需传saver，保存对象为Parcelable实现类对象即可 ")
class AnySaver<T>(private val clazz: Class<T>) : Saver<T, String> {
    private val gson: Gson = Gson()

    override fun restore(value: String): T {
        return gson.fromJson(value, clazz)
    }

    override fun SaverScope.save(value: T): String {
        return gson.toJson(value)
    }

}
