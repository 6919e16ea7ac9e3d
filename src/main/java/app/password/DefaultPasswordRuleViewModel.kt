/*
 * Adds nothing; it inherits all state and behaviour from PasswordRuleViewModel.
 */
package app.password

class DefaultPasswordRuleViewModel : PasswordRuleViewModel()
