/*
 * Builds and maintains a local SQLite database through the Android SQLiteOpenHelper lifecycle. The
 * platform calls onCreate on a fresh file, and calls onUpgrade when the version stored in the file
 * is lower than the one passed to the constructor. onCreate issues ten CREATE TABLE statements and
 * then fills TAB_WALLPAPER, TAB_THEME and TAB_QUOTES through insertSeedData. onUpgrade copies
 * seven tables into *_BACKUPDATA tables, drops all ten, reruns onCreate and copies the saved rows
 * back, using tableExists to skip any table the old file lacks. The order matters: backups come
 * before drops, onCreate comes before the restores, and each restore relies on column positions
 * matching between the backup and the new table.
 */
package app.db;

import app.curve.ViewHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * The class has no fields, so all state lives in the database file plus what SQLiteOpenHelper
 * keeps from the constructor. The class is final and onCreate and onUpgrade are final too, so
 * subclassing cannot replace the schema or the upgrade path.
 */
public final class AppDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Writes 293 seed rows: 40 into TAB_WALLPAPER, 53 into TAB_THEME and 200 into TAB_QUOTES. The
     * statements are handed to ViewHelper.executeFourSql four at a time; 293 is 73 groups of four
     * plus one, which is why the final quote goes through db.execSQL on its own. The three tables
     * must already exist, so onCreate calls this only after every CREATE TABLE. Nothing here
     * checks for existing rows, and no unique constraint exists on WALLPAPER_NO, THEME_NO or
     * QUOTES_SEQ, so calling it on a populated database inserts a second copy of every row.
     */
    public static void insertSeedData(SQLiteDatabase db) {
        // Wallpapers 1 to 40 all start with IS_WALLPAPER_LOCKED set to the text 'NO'. SEQ_NO is
        // left out of the column list, so AUTOINCREMENT assigns it. On a freshly created table
        // that gives SEQ_NO 1 for WALLPAPER_NO 1 up to SEQ_NO 40 for WALLPAPER_NO 40, and the two
        // numbers stay equal only while these are the first rows inserted.
        ViewHelper.executeFourSql(db,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 1,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 2,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 3,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 4,'NO');");
        // The lock flags are stored as the strings 'YES' and 'NO' in a text column rather than as
        // 0 and 1. Any comparison against these rows must use the same spelling and case, because
        // SQLite's default text comparison is case-sensitive and 'no' does not equal 'NO'.
        ViewHelper.executeFourSql(db,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 5,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 6,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 7,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 8,'NO');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 9,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 10,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 11,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 12,'NO');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 13,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 14,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 15,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 16,'NO');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 17,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 18,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 19,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 20,'NO');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 21,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 22,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 23,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 24,'NO');");
        // Every wallpaper statement names its own WALLPAPER_NO. Reordering these groups therefore
        // does not change which number a row carries, only the SEQ_NO it receives from
        // AUTOINCREMENT.
        ViewHelper.executeFourSql(db,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 25,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 26,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 27,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 28,'NO');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 29,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 30,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 31,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 32,'NO');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 33,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 34,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 35,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 36,'NO');");
        // This group ends the wallpaper range at 40. WALLPAPER_NO values are written literally,
        // and the column has no constraint beyond its INTEGER type, so a gap or a repeat here
        // would be stored as written.
        ViewHelper.executeFourSql(db,
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 37,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 38,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 39,'NO');",
                "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 40,'NO');");
        // Theme 1 is the only seed row that names IS_THEME_APPLIED, setting it to 'YES', and the
        // only one with DOWNLOADS_NO 1000. Every other theme row omits that column, so it is
        // stored as NULL rather than 'NO'. After a fresh create, a query testing IS_THEME_APPLIED
        // = 'NO' matches none of themes 2 to 53, while IS_THEME_APPLIED = 'YES' matches exactly
        // theme 1.
        ViewHelper.executeFourSql(db,
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, IS_THEME_APPLIED, DOWNLOADS_NO) values(1,'NO','YES', 1000);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(2,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(3,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(4,'NO',  0);");
        // From theme 2 onward each statement lists three columns and three values, and SEQ_NO
        // again comes from AUTOINCREMENT. On an empty table theme N lands in SEQ_NO N; for
        // example, THEME_NO 5 gets SEQ_NO 5. The extra spaces before 0 inside values(...) are
        // ignored by the SQL parser.
        ViewHelper.executeFourSql(db,
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(5,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(6,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(7,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(8,'NO',  0);");
        ViewHelper.executeFourSql(db,
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(9,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(10,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(11,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(12,'NO',  0);");
        ViewHelper.executeFourSql(db,
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(13,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(14,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(15,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(16,'NO',  0);");
        ViewHelper.executeFourSql(db,
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(17,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(18,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(19,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(20,'NO',  0);");
        ViewHelper.executeFourSql(db,
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(21,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(22,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(23,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(24,'NO',  0);");
        ViewHelper.executeFourSql(db,
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(25,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(26,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(27,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(28,'NO',  0);");
        ViewHelper.executeFourSql(db,
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(29,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(30,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(31,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(32,'NO',  0);");
        // DOWNLOADS_NO starts at 0 for every theme from 2 to 53. The column is INTEGER, so sorting
        // and comparing on it follow numeric order, and 1000 sorts above 0 rather than by its
        // first character.
        ViewHelper.executeFourSql(db,
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(33,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(34,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(35,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(36,'NO',  0);");
        ViewHelper.executeFourSql(db,
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(37,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(38,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(39,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(40,'NO',  0);");
        ViewHelper.executeFourSql(db,
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(41,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(42,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(43,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(44,'NO',  0);");
        ViewHelper.executeFourSql(db,
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(45,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(46,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(47,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(48,'NO',  0);");
        // Full groups of four continue through theme 52 here. 53 themes do not divide by four, so
        // the last theme shares the next call with the first quotes.
        ViewHelper.executeFourSql(db,
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(49,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(50,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(51,'NO',  0);",
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(52,'NO',  0);");
        // This call mixes two tables: THEME_NO 53 and QUOTES_SEQ 1 to 3. The group boundaries do
        // not follow table boundaries, so any edit that moves or removes a statement must still
        // leave every theme and quote statement present exactly once across the groups.
        ViewHelper.executeFourSql(db,
                "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(53,'NO',  0);",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(1,'Albert Einstein','I am thankful to all who said no to me. It is because of them that I’m doing it myself.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(2,'A. P. J. Abdul Kalam','We should not give up and we should not allow the problem to defeat us.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(3,'William Shakespeare','Love all, trust a few, do wrong to none.');");
        // TAB_QUOTES has no AUTOINCREMENT column, so QUOTES_SEQ is written explicitly and runs
        // without gaps from 1 to 200 across these groups. Nothing in the schema enforces that
        // sequence, so a duplicated or skipped number would simply be stored.
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(4,'Swami Vivekananda','You cannot believe in God until you believe in yourself.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(5,'Oscar Wilde','Anyone who lives within their means suffers from a lack of imagination.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(6,'Aristotle','It is during our darkest moments that we must focus to see the light.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(7,'Napoleon Hill','Our only limitations are those we set up in our own minds.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(8,'Abraham Lincoln','All that I am, or hope to be, I owe to my angel mother.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(9,'Plato','Human behavior flows from three main sources: desire, emotion, and knowledge.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(10,'Buddha','Health is the greatest gift, contentment the greatest wealth, faithfulness the best relationship.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(11,'Thomas Edison','Your worth consists in what you are and not in what you have.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(12,'Nelson Mandela','Education is the most powerful weapon which you can use to change the world.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(13,'Albert Einstein','Look deep into nature, and then you will understand everything better.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(14,'Henry Ford','Failure is simply the opportunity to begin again, this time more intelligently.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(15,'Martin Luther King Jr','Forgiveness is not an occasional act; it is a constant attitude.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(16,'A. P. J. Abdul Kalam','Let us sacrifice our today so that our children can have a better tomorrow.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(17,'William Shakespeare','A fool thinks himself to be wise, but a wise man knows himself to be a fool.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(18,'Napoleon Hill','Effort only fully releases its reward after a person refuses to quit.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(19,'Swami Vivekananda','Arise! Awake! and stop not until the goal is reached.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(20,'Abraham Lincoln','Most folks are as happy as they make up their minds to be.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(21,'Buddha','Do not dwell in the past, do not dream of the future, concentrate the mind on the present moment.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(22,'Nelson Mandela','After climbing a great hill, one only finds that there are many more hills to climb.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(23,'Albert Einstein','Life is like riding a bicycle. To keep your balance, you must keep moving.');");
        // Typographic apostrophes such as the one in doesn’t are non-ASCII characters. execSQL
        // takes a Java String and SQLite stores text as Unicode, so they are saved unchanged, but
        // a lookup by exact text must use the same character.
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(24,'Aristotle','It is the mark of an educated mind to be able to entertain a thought without accepting it.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(25,'Mother Teresa','God doesn’t require us to succeed, he only requires that you try.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(26,'Henry Ford','Thinking is the hardest work there is, which is probably the reason why so few engage in it.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(27,'Plato','Opinion is the medium between knowledge and ignorance.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(28,'Oscar Wilde','Always forgive your enemies; nothing annoys them so much.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(29,'Napoleon Hill','The starting point of all achievement is desire');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(30,'Abraham Lincoln','I am a slow walker, but I never walk back.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(31,'Thomas Edison','Just because something does not do what you planned it to do does not mean it is useless');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(32,'Nelson Mandela','As long as poverty, injustice and gross inequality persist in our world, none of us can truly rest.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(33,'William Shakespeare','God has given you one face, and you make yourself another.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(34,'Albert Einstein','Try not to become a man of success, but rather try to become a man of value.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(35,'Henry Ford','Obstacles are those frightful things you see when you take your eyes off your goal.');");
        // Text values sit inside single-quoted SQL literals, so a straight apostrophe inside a
        // quote would end the literal early and make the statement fail. These rows use a
        // backtick, as in can`t, or a typographic apostrophe instead. A straight apostrophe would
        // have to be doubled, as in can''t.
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(36,'Martin Luther King Jr','We must accept finite disappointment but never lose infinite hope.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(37,'A. P. J. Abdul Kalam','You have to dream before your dreams can come true.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(38,'Swami Vivekananda','In one word, this ideal is that you are divine.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(39,'Napoleon Hill','If you can`t do great things, do small things in a great way.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(40,'Abraham Lincoln','Be sure you put your feet in the right place, then stand firm.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(41,'Buddha','You will not be punished for your anger, you will be punished by your anger.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(42,'Nelson Mandela','There is no passion to be found playing small - in settling for a life that is less than the one you are capable of living.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(43,'Albert Einstein','Pure mathematics is, in its way, the poetry of logical ideas.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(44,'Aristotle','Education is an ornament in prosperity and a refuge in adversity.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(45,'Thomas Edison','Our greatest weakness lies in giving up. The most certain way to succeed is always to try just one more time.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(46,'Henry Ford','Most people spend more time and energy going around problems than in trying to solve them.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(47,'Oscar Wilde','You can never be overdressed or overeducated.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(48,'Plato','Love is a serious mental disease.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(49,'Mother Teresa','Do not wait for leaders; do it alone, person to person.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(50,'A. P. J. Abdul Kalam','To become unique the challenge is to fight the hardest battle which anyone can imagine until you reach your destination.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(51,'William Shakespeare','Suspicion always haunts the guilty mind.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(52,'Napoleon Hill','The man who does more than he is paid for will soon be paid for more than he does.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(53,'Swami Vivekananda','Where can we go to find God if we cannot see Him in our own hearts and in every living being.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(54,'Abraham Lincoln','Give me six hours to chop down a tree and I will spend the first four sharpening the axe.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(55,'Buddha','Those who are free of resentful thoughts surely find peace.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(56,'Thomas Edison','If we did all the things we are capable of, we would literally astound ourselves.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(57,'Nelson Mandela','There is nothing like returning to a place that remains unchanged to find the ways in which you yourself have altered.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(58,'Albert Einstein','Anyone who has never made a mistake has never tried anything new.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(59,'Aristotle','Wishing to be friends is quick work, but friendship is a slow ripening fruit.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(60,'Oscar Wilde','Every saint has a past, and every sinner has a future.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(61,'Henry Ford','There is no man living that can not do more than he thinks he can.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(62,'Plato','No evil can happen to a good man, either in life or after death.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(63,'Martin Luther King Jr','You don’t need to see the whole staircase, just take the first step.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(64,'William Shakespeare','We know what we are, but know not what we may be.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(65,'Mahatma Gandhi','You must be the change you wish to see in the world.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(66,'Albert Einstein','If you want to live a happy life, tie it to a goal, not to people or things.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(67,'Mother Teresa','I alone cannot change the world, but I can cast a stone across the water to create many ripples.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(68,'Walt Whitman','Keep your face always toward the sunshine and shadows will fall behind you.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(69,'Thomas Edison','Many of life`s failures are people who did not realize how close they were to success when they gave up.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(70,'A. P. J. Abdul Kalam','If you want to shine like a sun, first burn like a sun.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(71,'Mahatma Gandhi','In a gentle way, you can shake the world.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(72,'Stephen King','The scariest moment is always just before you start.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(73,'Oscar Wilde','Experience is simply the name we give our mistakes.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(74,'Napoleon Hill','If you do not conquer self, you will be conquered by self.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(75,'Jim Rohn','You cannot change your destination overnight, but you can change your direction overnight.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(76,'Aristotle','The worst form of inequality is to try to make unequal things equal.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(77,'Napoleon Hill','Don`t wait. The time will never be just right.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(78,'William Shakespeare','There is nothing either good or bad but thinking makes it so.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(79,'Robert Frost','Education is the ability to listen to almost anything without losing your temper or your self-confidence.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(80,'Nelson Mandela','Live life as though nobody is watching, and express yourself as though everyone is listening.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(81,'Buddha','Just as a candle cannot burn without fire, men cannot live without a spiritual life.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(82,'Bruce Lee','The most dangerous person is the one who listens, thinks and observes.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(83,'Steve Jobs','The only way to do great work is to love what you do. If you have not found it yet, keep looking.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(84,'Elon Musk','When something is important enough, you do it even if the odds are not in your favor.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(85,'Albert Einstein','The measure of intelligence is the ability to change.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(86,'Plato','Honesty is for the most part less profitable than dishonesty.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(87,'Napoleon Hill','It is literally true that you can succeed best and quickest by helping others to succeed.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(88,'Martin Luther King Jr','Nothing in the world is more dangerous than sincere ignorance and conscientious stupidity.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(89,'Benjamin Franklin','By failing to prepare, you are preparing to fail.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(90,'Steve Jobs','If you really look closely, most overnight successes took a long time.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(91,'Napoleon Hill','Whatever the mind of man can conceive and believe, it can achieve.');");
        // QUOTES_AUTHOR is free text with no link to another table. The same author appears under
        // many QUOTES_SEQ values, and a name spelled differently would count as a different author
        // in any grouping by that column.
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(92,'Oscar Wilde','The only thing to do with good advice is to pass it on. It is never of any use to oneself.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(93,'Mother Teresa','If you judge people, you have no time to love them.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(94,'Thomas Edison','Opportunity is missed by most people because it is dressed in overalls and looks like work.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(95,'Albert Einstein','A ship is always safe at shore but that is not what it’s built for.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(96,'Martin Luther King Jr','Intelligence plus character, that is the goal of true education.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(97,'Robert Frost','Don`t ever take a fence down until you know why it was put up.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(98,'Elon Musk','It’s OK to have your eggs in one basket as long as you control what happens to that basket.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(99,'Walt Whitman','Re-examine all that you have been told, dismiss that which insults your soul.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(100,'Benjamin Franklin','Either write something worth reading or do something worth writing.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(101,'A. P. J. Abdul Kalam','One best book is equal to a hundred good friends, but one good friend is equal to a library.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(102,'William Shakespeare','Ignorance is the curse of God; knowledge is the wing wherewith we fly to heaven.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(103,'Swami Vivekananda','Truth can be stated in a thousand different ways, yet each one can be true.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(104,'Abraham Lincoln','Character is like a tree and reputation like a shadow. The shadow is what we think of it; the tree is the real thing.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(105,'Buddha','If you light a lamp for somebody, it will also brighten your path.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(106,'Nelson Mandela','One of the most difficult things is not to change society but to change yourself.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(107,'Aristotle','The energy of the mind is the essence of life.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(108,'Henry Ford','Whether you think you can, or you think you can not you are right.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(109,'Plato','Wise men speak because they have something to say; Fools because they have to say something.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(110,'Thomas Edison','Just because something doesn’t do what you planned it to do doesn’t mean it’s useless.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(111,'Oscar Wilde','To live is the rarest thing in the world. Most people exist, that is all.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(112,'Martin Luther King Jr','He who is devoid of the power to forgive is devoid of the power to love.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(113,'Mahatma Gandhi','A man is but a product of his thoughts. What he thinks he becomes.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(114,'Mother Teresa','Be faithful in small things because it is in them that your strength lies.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(115,'Walt Whitman','If you want me again look for me under your boot-soles.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(116,'Stephen King','Monsters are real, and ghosts are real too. They live inside us, and sometimes, they win.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(117,'Jim Rohn','The more you care, the stronger you can be.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(118,'Robert Frost','Never be bullied into silence. Never allow yourself to be made a victim. Accept no one’s definition of your life; define yourself.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(119,'Benjamin Franklin','Tell me and I forget, teach me and I may remember, involve me and I learn.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(120,'Elon Musk','The first step is to establish that something is possible; then probability will occur.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(121,'A. P. J. Abdul Kalam','Life is a difficult game. You can win it only by retaining your birthright to be a person.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(122,'William Shakespeare','Some are born great, some achieve greatness, and some have greatness thrust upon them.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(123,'Swami Vivekananda','The more we come out and do good to others, the more our hearts will be purified, and God will be in them.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(124,'Abraham Lincoln','If there is anything that a man can do well, I say let him do it. Give him a chance.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(125,'Buddha','To be angry is to let others’ mistakes punish yourself.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(126,'Nelson Mandela','As we are liberated from our own fear, our presence automatically liberates others.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(127,'Aristotle','Pleasure in the job puts perfection in the work.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(128,'Henry Ford','Anyone who stops learning is old, whether at twenty or eighty. Anyone who keeps learning stays young.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(129,'Plato','He who is not a good servant will not be a good master.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(130,'Thomas Edison','When you have exhausted all possibilities, remember this: you have not.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(131,'Oscar Wilde','I am so clever that sometimes I do not understand a single word of what I am saying.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(132,'Martin Luther King Jr','Love is the only force capable of transforming an enemy into friend.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(133,'Mahatma Gandhi','I will not let anyone walk through my mind with their dirty feet.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(134,'Mother Teresa','Spread love everywhere you go. Let no one ever come to you without leaving happier.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(135,'Walt Whitman','Battles are lost in the same spirit in which they are won.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(136,'Stephen King','Good books do not give up all their secrets at once.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(137,'Jim Rohn','If you don’t like how things are, change it! You’re not a tree.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(138,'Robert Frost','If we could not laugh we would all go insane.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(139,'Benjamin Franklin','In wine there is wisdom, in beer there is Freedom, in water there is bacteria.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(140,'Albert Einstein','All religions, arts and sciences are branches of the same tree.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(141,'A. P. J. Abdul Kalam','We have no ability to be equal to all have opportunities equal to their ability lane.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(142,'William Shakespeare','Things done well and with a care, exempt themselves from fear.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(143,'Swami Vivekananda','All the powers in the universe are already ours. It is we who have put our hands before our eyes and cry that it is dark.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(144,'Abraham Lincoln','Books serve to show a man that those original thoughts of his are not very new at all.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(145,'Buddha','One moment can change a day, one day can change a life and one life can change the world.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(146,'Nelson Mandela','Everyone can rise above their circumstances and achieve success if they are dedicated to and passionate about what they do.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(147,'Aristotle','Men create gods after their own image, not only with regard to their form but with regard to their mode of life.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(148,'Henry Ford','The only real mistake is the one from which we learn nothing.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(149,'Plato','There are two things a person should never be angry at, what they can help, and what they cannot.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(150,'Thomas Edison','Genius is one percent inspiration and ninety-nine percent perspiration.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(151,'Oscar Wilde','Never love anyone who treats you like you are ordinary.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(152,'Martin Luther King Jr','It is not enough to say we must not wage war. It is necessary to love peace and sacrifice for it.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(153,'Mahatma Gandhi','Happiness is when what you think, what you say, and what you do are in harmony.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(154,'Mother Teresa','Not all of us can do great things. But we can do small things with great love.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(155,'Walt Whitman','The real war will never get in the books.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(156,'Stephen King','We lie best when we lie to ourselves.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(157,'Jim Rohn','Discipline has within it the potential for creating future miracles.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(158,'Robert Frost','Home is the place where, when you have to go there, they have to take you in.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(159,'Benjamin Franklin','Never ruin an apology with an excuse.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(160,'Albert Einstein','he important thing is to not stop questioning. Curiosity has its own reason for existing.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(161,'A. P. J. Abdul Kalam','Man needs difficulties because to enjoy the success that they need to.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(162,'William Shakespeare','The empty vessel makes the loudest sound.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(163,'Swami Vivekananda','External nature is only internal nature writ large.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(164,'Abraham Lincoln','The leading rule for the lawyer, as for the man of every calling, is diligence.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(165,'Buddha','To keep the body in good health is a duty; otherwise, we shall not be able to keep our mind strong and clear.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(166,'Nelson Mandela','To be free is not merely to cast off one’s chains, but to live in a way that respects and enhances the freedom of others.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(167,'Aristotle','There was never a genius without a tincture of madness.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(168,'Henry Ford','You can’t build a reputation on what you are going to do.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(169,'Plato','Knowledge without justice ought to be called cunning rather than wisdom.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(170,'Thomas Edison','I have not failed. I’ve just found 10,000 ways that won’t work.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(171,'Oscar Wilde','The books that the world calls immoral are books that show the world its own shame.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(172,'Martin Luther King Jr','A man who won’t die for something is not fit to live.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(173,'Mahatma Gandhi','The weak can never forgive. Forgiveness is an attribute of the strong.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(174,'Mother Teresa','The hunger for love is much more difficult to remove than the hunger for bread.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(175,'Walt Whitman','I swear to you, there are divine things more beautiful than words can tell.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(176,'Stephen King','When all else fails, give up and go to the library.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(177,'Jim Rohn','Life is not just the passing of time. Life is the collection of experiences and their intensity.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(178,'Robert Frost','Do not ever take a fence down until you know why it was put up.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(179,'Benjamin Franklin','Well done is better than well said.');");
        // The ascending QUOTES_SEQ values are the only ordering this data carries. TAB_QUOTES has
        // no index or key, so a query that wants quotes in sequence must sort by QUOTES_SEQ
        // explicitly.
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(180,'Albert Einstein','Life is like riding a bicycle. To keep your balance you must keep moving.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(181,'A. P. J. Abdul Kalam','Excellence is a continuous process and not an accident.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(182,'Swami Vivekananda','When an idea exclusively occupies the mind, it is transformed into an actual physical or mental state.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(183,'Abraham Lincoln','You have to do your own growing no matter how tall your grandfather was.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(184,'Buddha','Your purpose in life is to find your purpose and give your whole heart and soul to it.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(185,'Albert Einstein','Imagination is more important than knowledge. Knowledge is limited. Imagination encircles the world.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(186,'Aristotle','The greatest virtues are those which are most useful to other persons.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(187,'Henry Ford','Don’t find fault, find a remedy; anybody can complain.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(188,'Plato','Poetry is nearer to vital truth than history.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(189,'Martin Luther King Jr','We must accept finite disappointment, but never lose infinite hope.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(190,'Mahatma Gandhi','Live as if you were to die tomorrow. Learn as if you were to live forever.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(191,'Mother Teresa','The most terrible poverty is loneliness, and the feeling of being unloved.');");
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(192,'Walt Whitman','My words itch at your ears till you understand them.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(193,'Stephen King','Only enemies speak the truth; friends and lovers lie endlessly, caught in the web of duty.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(194,'Napoleon Hill','If you can not do great things, do small things in a great way.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(195,'Jim Rohn','Happiness is not something you postpone for the future; it is something you design for the present.');");
        // QUOTES_SEQ 196 to 199 close the last full group of four. Quotes 4 through 199 come to
        // 196 rows, which is exactly 49 calls.
        ViewHelper.executeFourSql(db,
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(196,'Robert Frost','I am not confused. I am just well mixed.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(197,'Benjamin Franklin','Instead of cursing the darkness, light a candle.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(198,'Elon Musk','I think it is possible for ordinary people to choose to be extraordinary.');",
                "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(199,'Nelson Mandela','May your choices reflect your hopes, not your fears.');");
        // The 293rd statement has no partners to fill a four-statement call, so it goes straight
        // to SQLiteDatabase.execSQL. That method runs one statement and throws SQLException if it
        // fails; when insertSeedData runs from onCreate, such an exception reaches onCreate's
        // catch block.
        db.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(200,'William Shakespeare','My words fly up, my thoughts remain below; Words without thoughts never to heaven go.');");
    }

    /**
     * Reports whether sqlite_master holds any entry whose tbl_name equals tableName. Indexes and
     * triggers also carry their table's name in tbl_name, and DISTINCT collapses those to one row,
     * so the count is 0 or 1 for a given name. A view of that name also makes it return true. The
     * match uses SQLite's default binary comparison and is case-sensitive, so asking for tab_notes
     * does not find TAB_NOTES.
     */
    public static boolean tableExists(SQLiteDatabase db, String tableName) {
        // The name is bound as a ? parameter rather than concatenated, so its characters are
        // compared literally. String.valueOf on a null String reference yields the text null, so a
        // null argument searches for a table named null instead of throwing.
        Cursor cursor = db.rawQuery(
                "select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
                new String[]{String.valueOf(tableName)});
        // A null cursor skips the block and falls through to false, which is treated as the table
        // being absent.
        if (cursor != null) {
            try {
                // getCount runs the query to completion, and any row means the name was found.
                // Returning from inside the try still runs the finally block, so the cursor is
                // closed on the true path as well as on the fall-through.
                if (cursor.getCount() > 0) {
                    return true;
                }
            } finally {
                // Closing here releases the cursor before either return. onUpgrade calls this
                // method fourteen times, seven before the rebuild and seven after, and without the
                // close each call would leave a cursor open.
                cursor.close();
            }
        }
        // Reached when the cursor was null or held no rows.
        return false;
    }

    /**
     * Called by SQLiteOpenHelper when the database file has no version yet, and called directly by
     * onUpgrade after it has dropped every table. It creates the ten tables in a fixed order and
     * then seeds three of them. None of the CREATE statements uses IF NOT EXISTS, so running it
     * against a database where one of these tables still exists throws at that statement.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Everything, the seed inserts included, runs inside one try. If any statement throws, the
        // catch below skips every later statement but onCreate still returns normally. Tables
        // created before the failure remain, and SQLiteOpenHelper goes on to record the new
        // version.
        try {
            // Logged at info level each time the schema is built, which includes every upgrade
            // because onUpgrade calls this method.
            Log.i("create sql tables: ", "create");
            // Identifiers are wrapped in square brackets, a quoting form SQLite accepts, and are
            // split across string literals that are concatenated into one statement. TAB_APP_INFO
            // declares no primary key, so rows are told apart only by SQLite's hidden rowid, and
            // duplicate entries for the same PACKAGE_NAME are allowed.
            db.execSQL("CREATE TABLE ["
                    + "TAB_APP_INFO"
                    + "] ("
                    + "["
                    + "ICON_NO"
                    + "] Integer,"
                    + "["
                    + "APP_NAME"
                    + "] VARCHAR2(200), ["
                    + "PACKAGE_NAME"
                    + "] VARCHAR2(200), ["
                    + "COL_ACTIVITY_NAME"
                    + "] VARCHAR2(400),"
                    + "["
                    + "TILE_TYPE"
                    + "] VARCHAR2(200),"
                    + "["
                    + "FOLDER_ID"
                    + "] VARCHAR2(200)"
                    + ");");
            // COL_HIDDEN_APPS_SEQ is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases the rowid.
            // SQLite keeps a counter for it in sqlite_sequence and never reuses a value, even
            // after the newest row is deleted. The VARCHAR2(200) sizes are not enforced: any
            // declared type containing CHAR gets TEXT affinity, and longer strings are stored in
            // full.
            db.execSQL("CREATE TABLE ["
                    + "TAB_HIDDEN_APPS"
                    + "] ("
                    + "["
                    + "COL_HIDDEN_APPS_SEQ"
                    + "] INTEGER PRIMARY KEY AUTOINCREMENT, ["
                    + "COL_HIDDEN_APP_NAME"
                    + "] VARCHAR2(200),["
                    + "COL_HIDDEN_APPS_PACKG"
                    + "] VARCHAR2(200),["
                    + "COL_HIDDEN_APPS_ACTIVITY"
                    + "] VARCHAR2(200)"
                    + ");");
            // RECENT_USED has an explicit SEQ_NO INTEGER with no key or autoincrement, so its
            // values are whatever the inserting code supplies. Its other three columns reuse the
            // names APP_NAME, PACKAGE_NAME and COL_ACTIVITY_NAME from TAB_APP_INFO.
            db.execSQL("CREATE TABLE ["
                    + "RECENT_USED"
                    + "] ("
                    + "["
                    + "SEQ_NO"
                    + "] INTEGER, ["
                    + "APP_NAME"
                    + "] VARCHAR2(200), ["
                    + "PACKAGE_NAME"
                    + "] VARCHAR2(200), ["
                    + "COL_ACTIVITY_NAME"
                    + "] VARCHAR2(200) );");
            // FOLDER_ID here has the same text type as FOLDER_ID in TAB_APP_INFO, so comparisons
            // between the two columns happen as text. No foreign key is declared between the
            // tables.
            db.execSQL("CREATE TABLE ["
                    + "TAB_APP_FOLDER"
                    + "]("
                    + "["
                    + "FOLDER_ID"
                    + "] VARCHAR2(200),["
                    + "SEQ_NO"
                    + "] INTEGER, ["
                    + "APP_NAME"
                    + "] VARCHAR2(200), ["
                    + "PACKAGE_NAME"
                    + "] VARCHAR2(200), ["
                    + "COL_ACTIVITY_NAME"
                    + "] VARCHAR2(400)"
                    + ");");
            // TAB_LOCKED_APPS has the same four-column shape as TAB_HIDDEN_APPS, including a
            // column named COL_HIDDEN_APP_NAME. Its package and activity columns, however, are
            // COL_ALL_APPS_PACKG and COL_ALL_APPS_ACTIVITY, so code reading either table must use
            // that table's own column names.
            db.execSQL("CREATE TABLE ["
                    + "TAB_LOCKED_APPS"
                    + "] ("
                    + "["
                    + "COL_LOCKED_APPS_SEQ"
                    + "] INTEGER PRIMARY KEY AUTOINCREMENT, ["
                    + "COL_HIDDEN_APP_NAME"
                    + "] VARCHAR2(200),["
                    + "COL_ALL_APPS_PACKG"
                    + "] VARCHAR2(200),["
                    + "COL_ALL_APPS_ACTIVITY"
                    + "] VARCHAR2(200)"
                    + ");");

            // Assembled, these pieces read CREATE TABLE [TAB_WALLPAPER]([SEQ_NO] INTEGER PRIMARY
            // KEY AUTOINCREMENT,[WALLPAPER_NO] INTEGER,[IS_WALLPAPER_LOCKED] VARCHAR2(200) );.
            // That shows how each of these concatenations reads once joined, including the "["
            // placed on the same line as the preceding piece.
            db.execSQL("CREATE TABLE ["
                    + "TAB_WALLPAPER"
                    + "]("
                    + "["
                    + "SEQ_NO"
                    + "] INTEGER PRIMARY KEY AUTOINCREMENT,["
                    + "WALLPAPER_NO"
                    + "] INTEGER," + "["
                    + "IS_WALLPAPER_LOCKED"
                    + "] VARCHAR2(200) );");

            // onUpgrade backs up TAB_NOTES and restores its rows after the rebuild.
            db.execSQL("CREATE TABLE ["
                    + "TAB_NOTES"
                    + "] ("
                    + "["
                    + "NOTES_SEQ"
                    + "] INTEGER PRIMARY KEY AUTOINCREMENT, ["
                    + "NOTES_TITLE"
                    + "] VARCHAR2(200), ["
                    + "NOTES_DATA"
                    + "] VARCHAR2(400) );");
            // TAB_QUOTES has no primary key or rowid alias, so QUOTES_SEQ is an ordinary integer
            // column filled only by the literal values in insertSeedData. The 400 in VARCHAR2(400)
            // does not cap QUOTES_DATA.
            db.execSQL("CREATE TABLE ["
                    + "TAB_QUOTES"
                    + "] ("
                    + "["
                    + "QUOTES_SEQ"
                    + "] Integer,"
                    + "["
                    + "QUOTES_AUTHOR"
                    + "] VARCHAR2(200), ["
                    + "QUOTES_DATA"
                    + "] VARCHAR2(400));");

            // COL_WIDGET_ID is declared as text, so numeric ids are stored and compared with TEXT
            // affinity. onUpgrade backs this table up and restores it as well.
            db.execSQL("CREATE TABLE ["
                    + "TAB_WIDGET"
                    + "] ("
                    + "["
                    + "SEQ_NO"
                    + "] Integer,"
                    + "["
                    + "COL_WIDGET_ID"
                    + "] VARCHAR2(400),"
                    + "["
                    + "COL_WIDGET_CLASS"
                    + "] VARCHAR2(400),"
                    + "["
                    + "COL_WIDGET_PACKAGE"
                    + "] VARCHAR2(400));");
            // TAB_THEME is the last table created. The seed row for theme 1 needs IS_THEME_APPLIED
            // to exist. DOWNLOADS_NO is INTEGER, so the seed values 1000 and 0 are stored as
            // integers.
            db.execSQL("CREATE TABLE ["
                    + "TAB_THEME"
                    + "]("
                    + "["
                    + "SEQ_NO"
                    + "] INTEGER PRIMARY KEY AUTOINCREMENT,["
                    + "THEME_NO"
                    + "] INTEGER, ["
                    + "IS_THEME_LOCKED"
                    + "] VARCHAR2(200), ["
                    + "IS_THEME_APPLIED"
                    + "] VARCHAR2(200), ["
                    + "DOWNLOADS_NO"
                    + "] INTEGER "
                    + ");");

            // Seeding runs only after all ten CREATE TABLE statements. If it ran earlier, the
            // first insert into a table not yet created would throw, and the catch below would
            // then skip every CREATE after it as well.
            insertSeedData(db);
        } catch (Exception e) {
            // The message goes to standard output through System.out, not to the Android Log used
            // above, and the exception is not rethrown. A caller opening the database therefore
            // gets no error here even when the schema is incomplete.
            System.out.println(e.getMessage());
        }
    }

    /**
     * Called by SQLiteOpenHelper when the stored version is lower than the constructor's version.
     * The platform wraps the call in a transaction, so a statement that throws here rolls back
     * every drop and copy together and leaves the old version number in place. oldVersion and
     * newVersion are not read, so the same full rebuild runs for any pair, such as 3 to 4 or 1 to
     * 7.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Copy user tables aside, rebuild the schema, then copy the saved rows back
        ViewHelper.executeFourSql(db,
                "DROP TABLE IF EXISTS TAB_APP_INFO_BACKUPDATA",
                "DROP TABLE IF EXISTS TAB_APP_FOLDER_BACKUPDATA",
                "DROP TABLE IF EXISTS TAB_LOCKED_APPS_BACKUPDATA",
                "DROP TABLE IF EXISTS TAB_HIDDEN_APPS_BACKUPDATA");
        // Copies left behind by an earlier upgrade are still present, because this method does not
        // drop them after restoring. Clearing them first is needed because CREATE TABLE ... AS
        // below fails when the target name already exists. These seven drops cover the same seven
        // names that get backed up.
        db.execSQL("DROP TABLE IF EXISTS RECENT_USED_BACKUPDATA");
        db.execSQL("DROP TABLE IF EXISTS TAB_NOTES_BACKUPDATA");
        // IF EXISTS makes each of these drops a no-op on a file that has never gone through an
        // upgrade.
        db.execSQL("DROP TABLE IF EXISTS TAB_WIDGET_BACKUPDATA");

        // Seven tables get a copy: TAB_APP_INFO, TAB_APP_FOLDER, TAB_LOCKED_APPS,
        // TAB_HIDDEN_APPS, RECENT_USED, TAB_NOTES and TAB_WIDGET. TAB_THEME, TAB_WALLPAPER and
        // TAB_QUOTES are dropped below and come back from onCreate holding only their seed rows,
        // so lock or applied flags changed since install do not survive an upgrade. Each copy is
        // guarded because an older schema may not have that table.
        if (tableExists(db, "TAB_NOTES")) {
            // CREATE TABLE ... AS SELECT copies column names and every row, but not constraints.
            // The copy of TAB_NOTES loses PRIMARY KEY and AUTOINCREMENT on NOTES_SEQ, and its
            // column types are derived from the source affinities. Only the values matter, since
            // the copy is read back with SELECT *.
            db.execSQL("CREATE TABLE TAB_NOTES_BACKUPDATA AS SELECT * FROM TAB_NOTES");
        }
        if (tableExists(db, "TAB_WIDGET")) {
            // COL_WIDGET_ID values are copied exactly as stored. The rebuilt table declares the
            // same text type, so restored ids compare the same way afterwards.
            db.execSQL("CREATE TABLE TAB_WIDGET_BACKUPDATA AS SELECT * FROM TAB_WIDGET");
        }
        if (tableExists(db, "TAB_APP_INFO")) {
            // TAB_APP_INFO has six columns in the current schema. The backup keeps whatever
            // columns the old table had, in the old order, and the positional restore further down
            // depends on that order.
            db.execSQL("CREATE TABLE TAB_APP_INFO_BACKUPDATA AS SELECT * FROM TAB_APP_INFO");
        }
        if (tableExists(db, "TAB_APP_FOLDER")) {
            // TAB_APP_FOLDER gets its own copy, so FOLDER_ID values in both it and TAB_APP_INFO
            // come back unchanged and any matches between them are preserved.
            db.execSQL("CREATE TABLE TAB_APP_FOLDER_BACKUPDATA AS SELECT * FROM TAB_APP_FOLDER");
        }
        if (tableExists(db, "TAB_LOCKED_APPS")) {
            // The backup keeps the COL_LOCKED_APPS_SEQ values, and the restore writes them back
            // explicitly.
            db.execSQL("CREATE TABLE TAB_LOCKED_APPS_BACKUPDATA AS SELECT * FROM TAB_LOCKED_APPS");
        }
        if (tableExists(db, "TAB_HIDDEN_APPS")) {
            // TAB_HIDDEN_APPS is copied with its COL_HIDDEN_APPS_SEQ values intact, in the same
            // way as the locked apps.
            db.execSQL("CREATE TABLE TAB_HIDDEN_APPS_BACKUPDATA AS SELECT * FROM TAB_HIDDEN_APPS");
        }
        if (tableExists(db, "RECENT_USED")) {
            // This is the last of the seven copies. After it, every one of these seven tables that
            // existed has a *_BACKUPDATA twin, and the originals can be dropped.
            db.execSQL("CREATE TABLE RECENT_USED_BACKUPDATA AS SELECT * FROM RECENT_USED");
        }

        // All ten schema tables are dropped, including the three that had no backup. DROP TABLE
        // also removes a table's indexes and triggers and, for AUTOINCREMENT tables, its row in
        // sqlite_sequence, so the counters are rebuilt from the restored data.
        ViewHelper.executeFourSql(db,
                "DROP TABLE IF EXISTS TAB_APP_INFO",
                "DROP TABLE IF EXISTS TAB_APP_FOLDER",
                "DROP TABLE IF EXISTS TAB_THEME",
                "DROP TABLE IF EXISTS TAB_LOCKED_APPS");

        // IF EXISTS lets these drops pass on an old schema that never had one of the tables,
        // matching the guarded backups above.
        ViewHelper.executeFourSql(db,
                "DROP TABLE IF EXISTS TAB_HIDDEN_APPS",
                "DROP TABLE IF EXISTS RECENT_USED",
                "DROP TABLE IF EXISTS TAB_WALLPAPER",
                "DROP TABLE IF EXISTS TAB_NOTES");

        // TAB_QUOTES is dropped with no copy, so its 200 rows are rebuilt purely from
        // insertSeedData.
        db.execSQL("DROP TABLE IF EXISTS TAB_QUOTES");
        // After this last drop, none of the ten names exists. onCreate needs that, because its
        // CREATE TABLE statements have no IF NOT EXISTS.
        db.execSQL("DROP TABLE IF EXISTS TAB_WIDGET");
        // Rebuilds the current schema and seed rows. onCreate catches its own exceptions, so if it
        // fails partway the restores below still run. A restore into a table that was not created
        // then throws, and the surrounding transaction rolls back the whole upgrade.
        onCreate(db);

        // Each restore checks for its backup, which exists only if the matching source table
        // existed before the upgrade. INSERT ... SELECT * matches columns by position, not by
        // name, so the backup must have the same number of columns as the new table, in the same
        // order. For example, a seven-column TAB_APP_INFO against a six-column backup would make
        // this throw and roll back the upgrade.
        if (tableExists(db, "TAB_APP_INFO_BACKUPDATA")) {
            db.execSQL("INSERT INTO TAB_APP_INFO SELECT * FROM TAB_APP_INFO_BACKUPDATA");
        }

        // Explicit COL_HIDDEN_APPS_SEQ values go into an AUTOINCREMENT column. SQLite then raises
        // that table's sqlite_sequence entry to the largest restored value, so restoring a row
        // with id 12 makes the next new row 13 or higher.
        if (tableExists(db, "TAB_HIDDEN_APPS_BACKUPDATA")) {
            db.execSQL("INSERT INTO TAB_HIDDEN_APPS SELECT * FROM TAB_HIDDEN_APPS_BACKUPDATA");
        }
        if (tableExists(db, "TAB_APP_FOLDER_BACKUPDATA")) {
            // No foreign keys are declared, so the order of these restores relative to each other
            // does not change the result.
            db.execSQL("INSERT INTO TAB_APP_FOLDER SELECT * FROM TAB_APP_FOLDER_BACKUPDATA");
        }

        if (tableExists(db, "RECENT_USED_BACKUPDATA")) {
            // RECENT_USED SEQ_NO values come back unchanged because the column is a plain INTEGER
            // with no key.
            db.execSQL("INSERT INTO RECENT_USED SELECT * FROM RECENT_USED_BACKUPDATA");
        }

        if (tableExists(db, "TAB_LOCKED_APPS_BACKUPDATA")) {
            // Locked-app rows keep their COL_LOCKED_APPS_SEQ ids, and the sequence counter follows
            // the largest one, as it does for hidden apps.
            db.execSQL("INSERT INTO TAB_LOCKED_APPS SELECT * FROM TAB_LOCKED_APPS_BACKUPDATA");
        }

        if (tableExists(db, "TAB_NOTES_BACKUPDATA")) {
            // Notes keep their NOTES_SEQ values, so a note is still found by the same number after
            // the upgrade. An empty backup inserts zero rows without error.
            db.execSQL("INSERT INTO TAB_NOTES SELECT * FROM TAB_NOTES_BACKUPDATA");
        }

        if (tableExists(db, "TAB_WIDGET_BACKUPDATA")) {
            // Widget rows are restored last. The *_BACKUPDATA tables stay in the file after this,
            // holding a second copy of the data until the next upgrade drops them at its start.
            db.execSQL("INSERT INTO TAB_WIDGET SELECT * FROM TAB_WIDGET_BACKUPDATA");
        }
    }

    /**
     * Passes its arguments straight to SQLiteOpenHelper, which does not open the file yet. The
     * file is opened, and onCreate or onUpgrade runs, on the first getWritableDatabase or
     * getReadableDatabase call. A version higher than the stored one triggers onUpgrade. A lower
     * one goes to the superclass's default onDowngrade, which this class does not override. The
     * superclass rejects a version below 1, and a null name gives an in-memory database.
     */
    public AppDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        // cursorFactory may be null, in which case the platform's default cursors are used.
        super(context, name, cursorFactory, version);
    }
}
