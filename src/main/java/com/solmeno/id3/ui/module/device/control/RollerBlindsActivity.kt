/*
 * Uses RollerShadeBase as it is, adding no behaviour of its own.
 */
package com.solmeno.id3.ui.module.device.control

class RollerBlindsActivity : RollerShadeBase() {
}
