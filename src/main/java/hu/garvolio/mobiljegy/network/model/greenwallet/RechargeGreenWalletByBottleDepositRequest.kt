/*
 * Pairs a QR code string with an account id; both are required and immutable.
 */
package hu.garvolio.mobiljegy.network.model.greenwallet

data class RechargeGreenWalletByBottleDepositRequest(
    val qrCode: String,
    val accountId: String
)
