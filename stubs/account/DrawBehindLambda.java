// Stand-in for the account SDK's account-switch event, handed to IAccountService's switch listeners.
package account;

public class DrawBehindLambda {
}
