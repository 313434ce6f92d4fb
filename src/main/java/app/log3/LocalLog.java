/*
 * Plain holder for one log record's id, app id, type, subtype, data and creation time, with a
 * toString that writes every field into a single braced line for debugging. A null string field
 * shows up as the text null.
 */
package app.log3;

import app.compose.utils.ComposeHelpers;

public final class LocalLog {
    public long logId;
    public String type;
    public String subType;
    public String data;
    public long createTime;
    public String appId;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LocalLog{id=");
        sb.append(this.logId);
        sb.append(", aid=");
        sb.append(this.appId);
        sb.append(", type='");
        sb.append(this.type);
        sb.append("', type2='");
        sb.append(this.subType);
        sb.append("', data='");
        sb.append(this.data);
        sb.append("', createTime=");
        return ComposeHelpers.appendLongChar(sb, this.createTime, '}');
    }
}
