package cn.com.talrevex.local.autoconfigure.listener;

import cn.com.talrevex.local.autoconfigure.TalrevexBootVersion;

import java.io.PrintStream;

import org.springframework.boot.SpringBootVersion;
import org.springframework.boot.ansi.AnsiColor;
import org.springframework.boot.ansi.AnsiOutput;
import org.springframework.boot.ansi.AnsiStyle;

/**
 * Talrevex Boot Banner.
 **/
class TalrevexBootBanner {
	/**
	 * Backslashes are doubled for Java escaping, so each pair prints as one.
	 */
	private static final String BANNER =
            "          _         _\n" +
            "  .      | |      _| |           __ _ _\n" +
            " /\\\\   __| |_   _(_) |,__  _  _  \\ \\ \\ \\\n" +
            "( ( ) / _` | ' | | |  _  \\/ _` |  \\ \\ \\ \\\n" +
            " \\\\/ ( (_| | |_| | | |_) | (_| |   ) ) ) )\n" +
            "  '   \\__,_|\\____|_|.____/\\_,|_\\  / / / /\n" +
            " ================================/_/_/_/";

	private static final String TALREVEX_BOOT = " :: Talrevex Boot :: ";

	private static final String SPRING_BOOT = " :: Spring Boot :: ";

	private static final int STRAP_LINE_SIZE = 42;


	public void printBanner(PrintStream printStream) {
		printStream.println(BANNER);
		String version = TalrevexBootVersion.getVersion();
		// A null version prints no suffix, leaving only the label and padding.
		version = (version == null) ? "" : " (v" + version + ")";
		StringBuilder padding = new StringBuilder();
		// Pads so label plus version end at column 42. For " (v1.0.0)", 9 chars, and this 21-char
		// label, 42 - 30 = 12 spaces. Longer text gets no padding.
		while (padding.length() < STRAP_LINE_SIZE - (version.length() + TALREVEX_BOOT.length())) {
			padding.append(" ");
		}

		// Colour codes are added only when AnsiOutput has them enabled; padding stays uncoloured.
		printStream.println(AnsiOutput.toString(AnsiColor.GREEN, TALREVEX_BOOT, AnsiColor.DEFAULT, padding.toString(),
				AnsiStyle.FAINT, version));

		version = SpringBootVersion.getVersion();
		version = (version == null) ? "" : " (v" + version + ")";
		padding = new StringBuilder();
		// The Spring label is 19 chars, so it gets two spaces more than the Talrevex line for the
		// same version length.
		while (padding.length() < STRAP_LINE_SIZE - (version.length() + SPRING_BOOT.length())) {
			padding.append(" ");
		}

		printStream.println(AnsiOutput.toString(AnsiColor.GREEN, SPRING_BOOT, AnsiColor.DEFAULT, padding.toString(),
				AnsiStyle.FAINT, version));

		// Printed verbatim when the system property is set; nothing is printed otherwise.
		String bannerExtraInfo = System.getProperty("banner.extra.info");
		if (bannerExtraInfo != null) {
			printStream.println(bannerExtraInfo);
		}

		printStream.println();

	}
}
