package com.solmeno.id3.ui.base

import androidx.databinding.BaseObservable

/**
 * Base of every screen and row model bound into a layout. The fields of a model are observables
 * of their own, so a plain instance serves as the blank model of a row.
 */
open class BaseXmlModel : BaseObservable()
