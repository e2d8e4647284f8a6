/*
 * Saves a snapshot state list as one Gson JSON array string. It restores the list by parsing that
 * array, converting each element to the given class, and returning a new snapshot state list.
 */
package com.prinelio.learning.common

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.google.gson.Gson
import com.google.gson.JsonParser

@Deprecated("请不要再使用，请使用#rememberMutableStateListOf 传入Parcelable实现类对象")
class ListSaver<T : Any> : Saver<SnapshotStateList<T>, String> {
    private val gson: Gson
    private val valueClazz: Class<T>

    constructor(clazz: Class<T>) {
        gson = Gson()
        this.valueClazz = clazz
    }

    override fun restore(value: String): SnapshotStateList<T> {

        val resList = mutableListOf<T>()
        // The input must be a JSON array. Elements are converted one by one with the stored class,
        // since T is erased at runtime and Gson could not infer it for the whole list.
        val jsonArray = JsonParser().parse(value).asJsonArray
        for (jsonElement in jsonArray) {
            resList.add(gson.fromJson(jsonElement, valueClazz))
        }
        return resList.toMutableStateList()
    }

    override fun SaverScope.save(value: SnapshotStateList<T>): String {
        return gson.toJson(value.toList())
    }

}
