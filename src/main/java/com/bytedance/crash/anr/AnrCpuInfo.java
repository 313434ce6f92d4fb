/*
 * Parses one CPU usage block from ANR text into numbers and JSON. The constructor reads the
 * sampling window from the header line and the system-wide percentages from the summary line that
 * follows the per-thread lines. parseThreads then turns the per-thread lines into CpuThreadInfo
 * entries. classifyThreads adds those entries into per-category totals. putCpuSummary and
 * putKernelThreadCpu write the results into a caller's JSONObject, so they give full output only
 * after parseThreads and, for the category totals, classifyThreads have run.
 */
package com.bytedance.crash.anr;

import java.util.ArrayList;
import java.util.Iterator;

import com.bytedance.crash.util.CrashLog;
import org.json.JSONArray;
import org.json.JSONObject;

public final class AnrCpuInfo {
    /**
     * Supplies the process id that picks out the own-process line, both for detailed parsing and
     * for the fault counts in the summary.
     */
    public final AnrInfoHelper info;
    /**
     * CpuThreadInfo entries in the order their lines appear; filled only by parseThreads.
     */
    public final ArrayList cpuThreads;
    /**
     * One entry per dex2oat thread, kept apart rather than summed like the other categories.
     */
    public final ArrayList dex2oatCpuList;
    public final String text;
    /**
     * End offset of the header line in text; the thread lines start one character after it.
     */
    public final int headerEnd;
    /**
     * End of the thread lines and start of the TOTAL summary line.
     */
    public final int textEnd;

    /**
     * True only when every header field and the total percentage parsed as numbers; the other
     * fields may hold partial values when false.
     */
    public final boolean parsed;
    public long fromMs;
    public long toMs;
    public boolean isAgo;
    public String relativeText;
    public double totalPercent;
    public double userPercent;
    public double kernelPercent;
    public double iowaitPercent;
    public double irqPercent;
    public double softirqPercent;
    public double kworkerCpu;
    public double kswapdCpu;
    public double mmcqdCpu;
    public double systemServerCpu;
    public double lmkdCpu;

    /**
     * array holds four offsets into text: header start, header end, thread-lines end (which is
     * also the summary start), and summary end.
     */
    public AnrCpuInfo(final AnrInfoHelper anrInfo, final String text, final int[] array) {
        this.info = anrInfo;
        this.cpuThreads = new ArrayList();
        this.dex2oatCpuList = new ArrayList();
        this.text = text;
        boolean ok = false;
        final int headerStart = array[0];
        this.headerEnd = array[1];
        this.textEnd = array[2];
        final int totalEnd = array[3];
        final String substring = text.substring(headerStart, this.headerEnd);
        final StringScanner stringScanner = new StringScanner(substring, 0);
        // Header line: "CPU usage from <from>ms to <to>ms ago (<start> to <end>)"
        final String between = stringScanner.readBetween("CPU usage from ", "ms");
        if (between != null) {
            final String between2 = stringScanner.readBetween(" to ", "ms");
            if (between2 != null) {
                // The word after the second "ms" decides isAgo; only the exact word "ago" sets it
                // true.
                final String between3 = stringScanner.readBetween(" ", " ");
                if (between3 != null) {
                    // relativeText keeps only the start of the bracketed range, the part before "
                    // to"; the end part must be present but is not stored.
                    final String between4 = stringScanner.readBetween("(", " t");
                    if (between4 != null && stringScanner.readBetween("o ", ")") != null) {
                        parse:
                        {
                            try {
                                this.fromMs = Long.parseLong(between);
                                this.toMs = Long.parseLong(between2);
                                this.isAgo = "ago".equals(between3);
                                this.relativeText = between4;
                            } catch (Throwable t) {
                                // A non-numeric from or to value leaves the summary unread and
                                // parsed false.
                                break parse;
                            }
                            // Summary line: "<total>% TOTAL: <user>% user + <kernel>% kernel + ..."
                            final StringScanner totalScanner = new StringScanner(text.substring(this.textEnd, totalEnd), 0);
                            final String total = totalScanner.readBetween(null, "% TOTAL:");
                            if (total != null) {
                                final String user = totalScanner.readBetween(" ", "% user");
                                if (user != null) {
                                    // Moves the scanner two characters on before the next field is
                                    // sought; the same step follows each component.
                                    totalScanner.pos += 2;
                                }
                                final String kernel = totalScanner.readBetween(" ", "% kernel");
                                if (kernel != null) {
                                    totalScanner.pos += 2;
                                }
                                final String iowait = totalScanner.readBetween(" ", "% iowait");
                                if (iowait != null) {
                                    totalScanner.pos += 2;
                                }
                                final String irq = totalScanner.readBetween(" ", "% irq");
                                if (irq != null) {
                                    totalScanner.pos += 2;
                                }
                                final String softirq = totalScanner.readBetween(" ", "% softirq");
                                if (softirq == null) {
                                    totalScanner.pos += 2;
                                }
                                // Only the total is required; a missing user, kernel, iowait, irq
                                // or softirq value is stored as 0.0, while a present but
                                // non-numeric one leaves parsed false.
                                try {
                                    this.totalPercent = Double.parseDouble(total);
                                    this.userPercent = user == null ? 0.0 : Double.parseDouble(user);
                                    this.kernelPercent = kernel == null ? 0.0 : Double.parseDouble(kernel);
                                    this.iowaitPercent = iowait == null ? 0.0 : Double.parseDouble(iowait);
                                    this.irqPercent = irq == null ? 0.0 : Double.parseDouble(irq);
                                    this.softirqPercent = softirq != null ? Double.parseDouble(softirq) : 0.0;
                                    ok = true;
                                } catch (Throwable t) {
                                }
                            }
                        }
                    }
                }
            }
        }
        this.parsed = ok;
    }

    /**
     * Maps each thread id, as a string key, to its name and overall CPU percentage; used for the
     * before and after lists in putCpuSummary.
     */
    public final JSONObject toJson() {
        final JSONObject instance = new JSONObject();
        for (final CpuThreadInfo cpuThreadInfo : (ArrayList<CpuThreadInfo>) this.cpuThreads) {
            CrashLog.put(instance, String.valueOf(cpuThreadInfo.tid), CrashLog.put(CrashLog.put(new JSONObject(), "process_name", cpuThreadInfo.name), "cpu", cpuThreadInfo.cpuPercent));
        }
        return instance;
    }

    /**
     * Lines are cut at '\n' within headerEnd+1 to textEnd, so a final line with no newline is not
     * read.
     */
    public final void parseThreads() {
        int n;
        for (int i = this.headerEnd + 1; i < this.textEnd; i = n + 1) {
            final String text = this.text;
            n = text.indexOf("\n", i);
            if (n < 0) {
                break;
            }
            // A line longer than four characters with a space as its third character is skipped as
            // not being a thread line.
            if (n - i > 4 && text.charAt(i + 2) == ' ') {
                continue;
            }
            CpuThreadInfo f = null;
            try {
                // Any number-format or index error on one line drops only that line.
                f = this.parseCpuLine(i, n, text);
            }
            catch (Throwable t) {}
            if (f == null) {
                continue;
            }
            // The first thread under 1% ends the whole scan, so no later lines are added even if
            // they are higher.
            if (f.cpuPercent < 1.0) {
                return;
            }
            this.cpuThreads.add(f);
        }
    }

    // Parses a line like "  12% 1234/name: 8% user + 4% kernel / faults: 10 minor 2 major"
    public final CpuThreadInfo parseCpuLine(final int start, final int end, final String line) {
        // Example line "  12% 1234/name: ..." gives cpuPercent 12 (text after the two leading
        // characters up to '%'), tid 1234 (after "% " up to '/'), and name "name" (up to ": "). A
        // null result means one of those markers is missing before end.
        final int percentStart = start + 2;
        // 37 is '%' and, below, 47 is '/'.
        int percentEnd = line.indexOf(37, percentStart);
        CpuThreadInfo cpuThreadInfo = null;
        if (percentEnd >= 0 && percentEnd <= end) {
            final double cpuPercent = Double.parseDouble(line.substring(percentStart, percentEnd));
            percentEnd += 2;
            int slash = line.indexOf(47, percentEnd);
            if (slash >= 0 && slash <= end) {
                final int tid = Integer.parseInt(line.substring(percentEnd, slash));
                slash++;
                int colon = line.indexOf(": ", slash);
                if (colon >= 0 && colon <= end) {
                    final String name = line.substring(slash, colon);
                    cpuThreadInfo = new CpuThreadInfo();
                    cpuThreadInfo.tid = tid;
                    cpuThreadInfo.name = name;
                    cpuThreadInfo.cpuPercent = cpuPercent;
                    // User, kernel and fault fields are parsed only for the own process; other
                    // threads keep zeros there.
                    if (tid == this.info.pid) {
                        colon += 2;
                        int userEnd = line.indexOf("% user + ", colon);
                        if (userEnd >= 0 && userEnd <= end) {
                            cpuThreadInfo.userPercent = Double.parseDouble(line.substring(colon, userEnd));
                            // 9 is the length of "% user + ", so parsing continues at the kernel
                            // value.
                            userEnd += 9;
                            final int kernelEnd = line.indexOf("% kernel", userEnd);
                            if (kernelEnd >= 0 && kernelEnd <= end) {
                                cpuThreadInfo.kernelPercent = Double.parseDouble(line.substring(userEnd, kernelEnd));
                                int faults = line.indexOf("faults: ", kernelEnd);
                                if (faults >= 0 && faults <= end) {
                                    // 8 is the length of "faults: ".
                                    faults += 8;
                                    final int minorEnd = line.indexOf(" minor", faults);
                                    if (minorEnd > 0 && minorEnd < end) {
                                        cpuThreadInfo.minorFaults = Long.parseLong(line.substring(faults, minorEnd));
                                        // Skips " minor" plus one more character so the major
                                        // count starts right after the separator.
                                        faults = minorEnd + 7;
                                    }
                                    final int majorEnd = line.indexOf(" major", faults);
                                    if (majorEnd > 0 && majorEnd < end) {
                                        cpuThreadInfo.majorFaults = Long.parseLong(line.substring(faults, majorEnd));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return cpuThreadInfo;
    }

    /**
     * The name checks run in a fixed order and the first match wins, so a name holding both
     * "kworker" and "lmkd" counts only as kworker. Totals use +=, so a second call doubles them
     * and adds duplicate dex2oat entries.
     */
    public final void classifyThreads() {
        for (final CpuThreadInfo cpuThreadInfo : (ArrayList<CpuThreadInfo>) this.cpuThreads) {
            final String name = cpuThreadInfo.name;
            final double cpuPercent = cpuThreadInfo.cpuPercent;
            if (name.contains("kworker")) {
                this.kworkerCpu += cpuPercent;
            }
            else if (name.contains("kswapd")) {
                this.kswapdCpu += cpuPercent;
            }
            else if (name.contains("mmcqd")) {
                this.mmcqdCpu += cpuPercent;
            }
            else if (name.contains("system_server")) {
                this.systemServerCpu += cpuPercent;
            }
            else if (name.contains("lmkd")) {
                this.lmkdCpu += cpuPercent;
            }
            else {
                if (!name.contains("dex2oat")) {
                    continue;
                }
                this.dex2oatCpuList.add(Double.valueOf(cpuPercent));
            }
        }
    }

    /**
     * b chooses the plain key set or the "2"-suffixed set, and before_cpu_list or after_cpu_list.
     * This lets two snapshots be written into one object.
     */
    public final void putCpuSummary(final JSONObject jsonObject, final boolean b) {
        try {
            String s;
            if (b) {
                s = "user";
            }
            else {
                s = "user2";
            }
            jsonObject.put(s, this.userPercent);
            String s2;
            if (b) {
                s2 = "sys";
            }
            else {
                s2 = "sys2";
            }
            jsonObject.put(s2, this.kernelPercent);
            String s3;
            if (b) {
                s3 = "iowait";
            }
            else {
                s3 = "iowait2";
            }
            jsonObject.put(s3, this.iowaitPercent);
            String s4;
            if (b) {
                s4 = "irq";
            }
            else {
                s4 = "irq2";
            }
            jsonObject.put(s4, this.irqPercent);
            String s5;
            if (b) {
                s5 = "softirq";
            }
            else {
                s5 = "softirq2";
            }
            jsonObject.put(s5, this.softirqPercent);
            // The minor and major keys are written only when the own process appears among the
            // parsed threads.
            CpuThreadInfo f = null;
            for (final CpuThreadInfo cpuThreadInfo : (ArrayList<CpuThreadInfo>) this.cpuThreads) {
                if (cpuThreadInfo.tid == this.info.pid) {
                    f = cpuThreadInfo;
                    break;
                }
            }
            if (f != null) {
                String s6;
                if (b) {
                    s6 = "minor";
                }
                else {
                    s6 = "minor2";
                }
                jsonObject.put(s6, f.minorFaults);
                String s7;
                if (b) {
                    s7 = "major";
                }
                else {
                    s7 = "major2";
                }
                jsonObject.put(s7, f.majorFaults);
            }
            String s8;
            if (b) {
                s8 = "before_cpu_list";
            }
            else {
                s8 = "after_cpu_list";
            }
            jsonObject.put(s8, this.toJson());
        }
        catch (Throwable t) {}
    }

    /**
     * Writes the category totals, which stay zero unless classifyThreads has run; the dex2oat key
     * is added only when at least one such thread was found.
     */
    public final void putKernelThreadCpu(final JSONObject jsonObject) {
        final ArrayList dex2oatCpuList = this.dex2oatCpuList;
        try {
            jsonObject.put("kswapd", this.kswapdCpu);
            jsonObject.put("mmcqd", this.mmcqdCpu);
            jsonObject.put("kwork", this.kworkerCpu);
            jsonObject.put("system_server", this.systemServerCpu);
            jsonObject.put("lmkd", this.lmkdCpu);
            if (!dex2oatCpuList.isEmpty()) {
                final JSONArray jsonArray = new JSONArray();
                final Iterator iterator2 = dex2oatCpuList.iterator();
                while (iterator2.hasNext()) {
                    jsonArray.put(iterator2.next());
                }
                jsonObject.put("dex2oat", jsonArray);
            }
        }
        catch (Throwable t) {}
    }
}
