/*
 * Holds one server-supplied configuration record as eighteen string fields, keyed by id; being a
 * data class, equality and copying cover every field.
 */
package com.cyrano.tvlauncher.entity

data class ServerEntity(
    val id: String,
    val azbb: String,
    val pgbb: String,
    val gxnr: String,
    val rgdz: String,
    val kqgg: String,
    val tcgg: String,
    val rmss: String,
    val pgdz: String,
    val miyao: String,
    val aztj: String,
    val pgtj: String,
    val yinsi: String,
    val yonghuxy: String,
    val aboutUs: String,
    val signIn: String,
    val rck: String,
    val gxdz: String
)
