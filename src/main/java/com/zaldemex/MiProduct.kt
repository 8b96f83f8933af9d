/*
 * Immutable holder for six product string fields; equality and hashCode compare all of them.
 */
package com.zaldemex

data class MiProduct(
  val brand: String,
  val cmiitId: String,
  val icpNo: String,
  val name: String,
  val productType: String,
  val value: String
)
