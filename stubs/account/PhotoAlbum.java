// Stand-in for the account SDK's login event, handed to IAccountService's login listeners.
package account;

public class PhotoAlbum {
}
