/*
 * Contract for popup items: each implementer supplies a mutable, nullable text.
 */
package com.prinelio.learning.model

interface CommonPopModel {
    var text:String?
}
