/*
 * Sealed holder of transaction type strings; CreditTxnType carries CREDIT.
 */
package app.wallet

/**
 * value is a var, so assigning it on a singleton changes it for every reader.
 */
sealed class TxnTypeValue(var value:String){
    object CreditTxnType : TxnTypeValue("CREDIT")
}
