/*
 * Orders files by name alone and is case-sensitive, so "B.txt" sorts before "a.txt".
 */
package com.evtalor.map.distance.calculator.distance_calculator_v2.ui.settings

import java.io.File
import java.util.Comparator

object FileNameComparator : Comparator<File> {
    override fun compare(first: File, second: File): Int {
        return first.name.compareTo(second.name)
    }
}
