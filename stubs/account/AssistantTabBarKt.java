// Stand-in for the account SDK's logout event, handed to IAccountService's logout listeners.
package account;

public class AssistantTabBarKt {
}
