package com.torletor.justfriends.utils

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

/**
 * Retrofit hands untyped responses over as Gson's LinkedTreeMap; these turn one into its bean by
 * going through a JSON tree.
 */
fun <T> parseLinkedTreeMapToBaseModel(map: LinkedTreeMap<*, *>, modelClass: Class<T>): T {
    val gson = Gson()
    return gson.fromJson(gson.toJsonTree(map), modelClass)
}

@JvmName("parseLinkedTreeMapToBaseModelOf")
fun <T> LinkedTreeMap<*, *>.parseLinkedTreeMapToBaseModel(modelClass: Class<T>): T =
    parseLinkedTreeMapToBaseModel(this, modelClass)

inline fun <reified T> LinkedTreeMap<*, *>.parseLinkedTreeMapToBaseModel(): T =
    parseLinkedTreeMapToBaseModel(this, T::class.java)
