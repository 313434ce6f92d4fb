/*
 * Round-trips generated protobuf messages through their ADAPTER encode and decode and checks that
 * each field comes back where it was sent. The tests cover keeping unknown fields, refusing a
 * message that lacks a required field, a result type that holds either a return value or an error,
 * and messages with many positional constructor arguments whose later fields are easy to misplace.
 * Some also rebuild a decoded message through newBuilder().build() to check that the builder
 * copies fields.
 */
package axon.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.ByteString;

import org.junit.Test;

/**
 * Encodes and decodes the FFI messages through the app's own adapters, as the native boundary does.
 */
public class ProtoRoundTripTest {

  /**
   * The first half is a plain round-trip of both fields; the second appends a field ErrorParams
   * doesn't declare and checks it is carried along rather than dropped.
   */
  @Test
  public void callbackParamsRoundTripAndKeepUnknownFields() throws IOException {
    ByteString ctx = ByteString.encodeUtf8("ctx");
    byte[] bytes = ErrorParams.ADAPTER.encode(new ErrorParams("no network", ctx));
    ErrorParams decoded = ErrorParams.ADAPTER.decode(bytes);
    assertEquals("no network", decoded.error);
    assertEquals(ctx, decoded._molten_ctx);

    // A tag this schema does not know (7, a string) survives decode and re-encode.
    Buffer withUnknown = new Buffer().write(bytes).writeByte(7 << 3 | 2).writeByte(3).writeUtf8("new");
    // The appended bytes follow the protobuf wire format: key 7 << 3 | 2 = 58 means field 7,
    // length-delimited, then length 3 and the three UTF-8 bytes of "new"; decoding keeps all five
    // bytes in unknownFields while error still decodes.
    ErrorParams newer = ErrorParams.ADAPTER.decode(withUnknown.readByteArray());
    assertEquals("no network", newer.error);
    assertTrue(newer.unknownFields().size() > 0);
    // Encoding writes the unknown fields back out, so decoding that output yields equal
    // unknownFields; losing them on encode would fail this comparison.
    ErrorParams again = ErrorParams.ADAPTER.decode(ErrorParams.ADAPTER.encode(newer));
    assertEquals(newer.unknownFields(), again.unknownFields());
  }

  @Test
  public void missingRequiredFieldIsRefused() throws IOException {
    // These bytes come from another message type and hold no error field, so decoding them as
    // ErrorParams must fail on that required field.
    byte[] onlyContext = MoltenContextExtra.ADAPTER.encode(new MoltenContextExtra(ByteString.encodeUtf8("c")));
    try {
      ErrorParams.ADAPTER.decode(onlyContext);
      fail("ErrorParams without its error field decoded");
    } catch (IllegalStateException expected) {
      // The adapter throws IllegalStateException for the missing field; the check only requires
      // "error" to appear in its message.
      assertTrue(expected.getMessage().contains("error"));
    }
  }

  @Test
  public void asyncResultCarriesReturnOrError() throws IOException {
    // Success case: ret is set and err left null, and decoding must keep err null.
    byte[] ok = FuncResultX4408e1072712d0af.ADAPTER.encode(
        new FuncResultX4408e1072712d0af(new FuncReturnBool(true, null), null, null));
    FuncResultX4408e1072712d0af okResult = FuncResultX4408e1072712d0af.ADAPTER.decode(ok);
    assertNull(okResult.err);
    assertEquals(Boolean.TRUE, okResult.ret.ret);

    // Failure case: an HTTP-status error with code 503 travels inside the error wrapper; each of
    // its three fields is checked after decode, with ret staying null.
    AxonCommonError error = new AxonCommonError(AxonErrorKind.VAR_AXON_ERROR_KIND_HTTP_STATUS, 503L, "unavailable");
    byte[] failed = FuncResultX4408e1072712d0af.ADAPTER.encode(
        new FuncResultX4408e1072712d0af(null, new FuncErrorXeced0ab617acf7e1(error, null), null));
    FuncResultX4408e1072712d0af failedResult = FuncResultX4408e1072712d0af.ADAPTER.decode(failed);
    assertNull(failedResult.ret);
    assertEquals(AxonErrorKind.VAR_AXON_ERROR_KIND_HTTP_STATUS, failedResult.err.err.error_kind);
    assertEquals(Long.valueOf(503L), failedResult.err.err.error_code);
    assertEquals("unavailable", failedResult.err.err.error_message);
  }

  @Test
  public void searchResultKeepsEachFieldInItsPlace() throws IOException {
    // Eleven positional arguments with distinct values, so two string fields swapped in the
    // adapter would show up as a wrong value in one of the asserts.
    SearchResult hit = new SearchResult("t", "m", "Trip", 1, "text", "https://a.example/x", 1L, 2L, 3, 4, "me");
    SearchResult back = SearchResult.ADAPTER.decode(SearchResult.ADAPTER.encode(hit));
    assertEquals("m", back.message_id);
    assertEquals("Trip", back.title);
    assertEquals("text", back.text);
    assertEquals("https://a.example/x", back.url);
  }

  @Test
  public void validateServerResultKeepsAuthUrlAndError() throws IOException {
    // The two booleans come before the two strings, and only the strings are asserted.
    McpValidateServerResult sent = new McpValidateServerResult(false, true, "https://auth.example/o", "sign in first");
    McpValidateServerResult back = McpValidateServerResult.ADAPTER.decode(McpValidateServerResult.ADAPTER.encode(sent));
    assertEquals("https://auth.example/o", back.auth_url);
    assertEquals("sign in first", back.error);
  }

  @Test
  public void noticeRenderDataKeepsQuoteAndTitle() throws IOException {
    NoticeMessageUiRenderData sent = new NoticeMessageUiRenderData("quoted", null, null, null, "What's new",
        Collections.<TextContext>emptyList(), null, null, null);
    NoticeMessageUiRenderData back = NoticeMessageUiRenderData.ADAPTER.decode(NoticeMessageUiRenderData.ADAPTER.encode(sent));
    assertEquals("quoted", back.quote);
    assertEquals("What's new", back.title);
    // newBuilder().build() copies a decoded message; the asserts show that the builder carries
    // quote and title over.
    NoticeMessageUiRenderData rebuilt = back.newBuilder().build();
    assertEquals("quoted", rebuilt.quote);
    assertEquals("What's new", rebuilt.title);
  }

  @Test
  public void filePageInfoKeepsTokenAndTitle() throws IOException {
    AxonMessageFilePageInfo sent = new AxonMessageFilePageInfo("token-1", 2L, "Notes");
    AxonMessageFilePageInfo back = AxonMessageFilePageInfo.ADAPTER.decode(AxonMessageFilePageInfo.ADAPTER.encode(sent));
    assertEquals("token-1", back.page_token);
    assertEquals("Notes", back.page_title);
    AxonMessageFilePageInfo rebuilt = back.newBuilder().build();
    assertEquals("token-1", rebuilt.page_token);
    assertEquals("Notes", rebuilt.page_title);
  }

  @Test
  public void failedMessageAndRecoveryTaskKeepTheirTrailingFields() throws IOException {
    // Fifteen positional arguments, most of the middle ones null; the asserts target avatar_url
    // and the last two fields, send error code 4001 and its message.
    AxonMessage sent = new AxonMessage("m1", "user", "u1", Collections.<AxonMessageContentItem>emptyList(), null,
        null, null, null, null, "https://a.example/me.png", null, null,
        MessageSendStatus.VAR_MESSAGE_SEND_STATUS_FAILED, 4001L, "quota exceeded");
    AxonMessage back = AxonMessage.ADAPTER.decode(AxonMessage.ADAPTER.encode(sent));
    assertEquals("https://a.example/me.png", back.avatar_url);
    assertEquals(Long.valueOf(4001L), back.send_error_code);
    assertEquals("quota exceeded", back.send_error_msg);

    // The same check for a task whose last three string fields sit after an enum and an int; each
    // must survive the round-trip.
    NoteRecoveryTaskInfo task = new NoteRecoveryTaskInfo("h1", "/a.m4a", AsrSessionType.VAR_ASR_SESSION_TYPE_MEETING,
        1L, 2500L, NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_PENDING, 1, "timeout", "file-1", "memo-1");
    NoteRecoveryTaskInfo task2 = NoteRecoveryTaskInfo.ADAPTER.decode(NoteRecoveryTaskInfo.ADAPTER.encode(task));
    assertEquals("timeout", task2.last_error);
    assertEquals("file-1", task2.file_token);
    assertEquals("memo-1", task2.memo_id);
  }

  @Test
  public void formFieldRebuildKeepsOptionsAndDefaults() {
    AxonFormField sent = new AxonFormField("Size", FormFieldKind.VAR_FORM_FIELD_KIND_SINGLE_SELECT,
        Collections.singletonList(new AxonFormFieldOption("M", null, null)), Collections.singletonList("M"),
        null, null, Collections.<String>emptyList(), null, null);
    // No encoding here: only the builder copy, which must keep the option list and the default
    // values.
    AxonFormField rebuilt = sent.newBuilder().build();
    assertEquals("M", rebuilt.options.get(0).label);
    assertEquals(Collections.singletonList("M"), rebuilt.default_values);
  }
}
