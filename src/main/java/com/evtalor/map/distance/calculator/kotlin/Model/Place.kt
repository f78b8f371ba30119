/*
 * Holds a named place with string coordinates, a time, a source id, a path type and a folder id,
 * and is Serializable so it can be passed whole. The constructors fill the shared fields, and
 * latLng parses the coordinate strings into a new LatLng on each read.
 */
package com.evtalor.map.distance.calculator.kotlin.Model

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

class Place : Serializable {
    var id = 0

    var plcName: String = ""
    var plcLat: String = ""
    var plcLng: String = ""
    var timeAt: String = ""
    var sourceId: String = ""
    var pathType: String? = "0"
    /**
     * Stays -1 unless the constructor taking a Long folderId is used.
     */
    var folderID: Long = -1

    constructor()

    constructor(plcName: String, plcLat: String, plcLng: String, time_at: String, sourceId: String) {
        this.plcName = plcName
        this.plcLat = plcLat
        this.plcLng = plcLng
        this.timeAt = time_at
        this.sourceId = sourceId
    }

    constructor(plcName: String, plcLat: String, plcLng: String, time_at: String, sourceId: String, folderId: Long) {
        this.plcName = plcName
        this.plcLat = plcLat
        this.plcLng = plcLng
        this.timeAt = time_at
        this.sourceId = sourceId
        this.folderID = folderId
    }

    constructor(plcName: String, plcLat: String, plcLng: String, time_at: String, sourceId: String, pathType: String?) {
        this.plcName = plcName
        this.plcLat = plcLat
        this.plcLng = plcLng
        this.timeAt = time_at
        this.sourceId = sourceId
        // A null pathType keeps the default "0" instead of storing null.
        if (pathType != null) {
            this.pathType = pathType
        }
    }

    /**
     * Throws NumberFormatException when plcLat or plcLng is blank or non-numeric, as with the ""
     * defaults left by the no-argument constructor.
     */
    val latLng: LatLng
        get() = LatLng(plcLat.toDouble(), plcLng.toDouble())
}
