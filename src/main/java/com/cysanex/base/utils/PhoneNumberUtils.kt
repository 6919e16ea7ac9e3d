/*
 * Parses, validates and formats phone numbers with libphonenumber, taking defaults from the
 * country configuration in CountryConfigManager. Every member lives in the companion. The parsing
 * helpers return null instead of throwing when libphonenumber rejects the input or the number is
 * invalid for the region. The isValid* methods first reject blank input and characters that
 * InputValidator flags, then parse and check validity. formatPhoneNumber builds a "+"-prefixed
 * string from a country code and a local number. It uses the Labeled pattern only to decide
 * whether to drop a leading zero.
 */
package com.cysanex.base.utils

import android.content.Context
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import app.country.CountryConfigManager
import app.logging.Logger2

class PhoneNumberUtils {
    companion object {
        /**
         * Returns the number only when it parses and is valid for countryISO; otherwise it returns
         * null.
         */
        private  fun parseValidNumber(phoneNumber:String,countryISO:String): Phonenumber.PhoneNumber?{
            val phoneUtil=PhoneNumberUtil.getInstance()
            try{
                val number: Phonenumber.PhoneNumber = phoneUtil.parse(phoneNumber,countryISO)
                if(phoneUtil.isValidNumberForRegion(number,countryISO)){
                    return number;
                }
            }catch(e: NumberParseException){
                e.printStackTrace()
            }
            return null;
        }
        fun formatPhoneNumber(countryCode:String,phoneNumber:String,phoneNumberRepo:Labeled):String?{
            // If either input is blank, the result is null.
            return if(!StringUtils.isNullOrBlank(phoneNumber)&&!StringUtils.isNullOrBlank(countryCode)){
                val fullNumber = StringBuilder().apply {
                    // Accepts the country code with or without "+"; the result always starts with
                    // "+".
                    if(!countryCode.startsWith("+")){
                        append("+");
                    }
                    append(countryCode);
                    var newPhoneNumber = phoneNumber.trim()

                    if(newPhoneNumber.startsWith("+")){
                        // This removes every "+" in the number, not only the leading one.
                        newPhoneNumber = newPhoneNumber.replace("+","")
                    }

                    // Strips a repeated country code. For example, code "+971" with number
                    // "971501234567" leaves "501234567".
                    if(newPhoneNumber.startsWith(countryCode.replace("+",""))){
                        newPhoneNumber=newPhoneNumber.replaceFirst(countryCode.replace("+",""),"")
                    }
                    // A leading zero is dropped only when the rest passes the configured pattern.
                    // For example, "0501234567" becomes "501234567" if "501234567" matches.
                    if(newPhoneNumber.startsWith("0")){
                        val phoneWithoutZero = StringUtils.getNonNullString(newPhoneNumber.replaceFirst("0",""))
                        if(CountryConfigManager.isValidPhoneNumber(phoneWithoutZero,phoneNumberRepo)){
                            newPhoneNumber=newPhoneNumber.replaceFirst("0","")
                        }
                    }
                    append(newPhoneNumber);
                }

               // Only spaces are removed here; other separators, such as dashes, stay.
               fullNumber.toString().replace(" ","");
            }else{
                null;
            }
        }

        fun getCountryCode(phoneNumber:String):String?{
            val phoneUtil=PhoneNumberUtil.getInstance()
            return try{
                // With an empty default region, parsing succeeds only for input starting with "+".
                // For example, "+971501234567" gives "971".
                StringUtils.getNonNullString(phoneUtil.parse(phoneNumber,"").countryCode.toString());
            }catch(e: NumberParseException){
                e.printStackTrace()
                null;
            }
        }
        fun parseNumberForLocale(phoneNumber:String,context: Context):Phonenumber.PhoneNumber?{
            val phoneUtil=PhoneNumberUtil.getInstance()
            try{
                // The default region comes from the current country configuration, so numbers
                // without "+" are read as local to that country.
                val countryRegion=CountryConfigManager.getCountryCode(context)
                val number: Phonenumber.PhoneNumber = phoneUtil.parse(phoneNumber,countryRegion)
                if(phoneUtil.isValidNumberForRegion(number,countryRegion)){
                    return number;
                }
            }catch(e: NumberParseException){
                Logger2.d(e)
            }
            return null;
        }
        fun parseNumber(phoneNumber:String,countryISO:String): Phonenumber.PhoneNumber?{
            val phoneUtil=PhoneNumberUtil.getInstance()
            try{
                val number: Phonenumber.PhoneNumber = phoneUtil.parse(phoneNumber,countryISO)
                if(phoneUtil.isValidNumberForRegion(number,countryISO)){
                    return number;
                }
            }catch(e: NumberParseException){
                e.printStackTrace()
            }
            return null;
        }
        /**
         * Same empty-region rule as getCountryCode: input needs a leading "+".
         */
        fun getRegionCode(phoneNumber:String):String?{
            val phoneUtil=PhoneNumberUtil.getInstance()
            return try{
                StringUtils.getNonNullString(phoneUtil.getRegionCodeForNumber(phoneUtil.parse(phoneNumber,"")));
            }catch(e: NumberParseException){
                e.printStackTrace()
                null;
            }
        }
        /**
         * Removes the configured code from the start, with "+" if the input starts with it and without
         * otherwise, then drops spaces. Example: "+971 50 123" with "+971" gives "50123".
         */
        fun normalizePhoneNumber(phoneNumber:String):String{
            val countryCode=CountryConfigManager.getPhoneCountryCodeNonNull()
            return phoneNumber.removePrefix(if (phoneNumber.startsWith("+")) countryCode else countryCode.replaceFirst("+","")).trim().replace(" ","")
        }
    fun isValidPhoneNumber(phoneNumber: String?, context: Context, phoneNumberRepo: Labeled?=null):Boolean{
        return if(!StringUtils.isNullOrBlank(phoneNumber)){
            // Try to parse the phone number, and validate it as well
            if(phoneNumber == null || InputValidator.containsInvalidCharacters(phoneNumber)){
                false
            }else{
                // parseNumberForLocale already checks validity for the configured region, and
                // isValidNumber then checks general validity.
                val trimmedNumber = phoneNumber.trim()
                val parsedNumber = PhoneNumberUtils.parseNumberForLocale(trimmedNumber, context)
                if (parsedNumber != null) {
                    val phoneUtil = PhoneNumberUtil.getInstance()
                    phoneUtil.isValidNumber(parsedNumber)

                } else {
                    false
                }

            }
        }else{
            false
        }
    }
        fun isValidPhoneNumberForCountry(phoneNumber: String?, code:String):Boolean{
            return if(!StringUtils.isNullOrBlank(phoneNumber)){
                // Try to parse the phone number, and validate it as well
                if(phoneNumber == null || InputValidator.containsInvalidCharacters(phoneNumber)){
                    false
                }else{
                    val trimmedNumber = phoneNumber.trim()
                    // Same flow as isValidPhoneNumber, but the region comes from code instead of
                    // the configured country.
                    val parsedNumber = PhoneNumberUtils.parseValidNumber(trimmedNumber,code)
                    if (parsedNumber != null) {
                        val phoneUtil = PhoneNumberUtil.getInstance()
                        phoneUtil.isValidNumber(parsedNumber)

                    } else {
                        false
                    }

                }
            }else{
                false
            }
        }
    }


    }
